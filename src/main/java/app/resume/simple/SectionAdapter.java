/*
 * RecyclerView adapter whose type field picks one of six row kinds. onCreateViewHolder inflates
 * the layout and holder for that type. onBindViewHolder casts the holder back to the same class,
 * fills its title or name from items, and wires click and long-click listeners. For the section
 * list it also shows an icon for some section kinds and sets a switch from each section's active
 * flag.
 */
package app.resume.simple;

import recycler.RecyclerViewAdapter;
import recycler.ViewHolder;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.SwitchItemHolder;

import actions.ItemLongClickListener;
import actions.SectionItemClickListener;

import toggles.SectionToggleListener;

import idiomas.IdiomaViewHolder;
import personalizados.PersonalizadoViewHolder;
import referencias.ReferenciaViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;

import java.util.List;

public class SectionAdapter extends RecyclerViewAdapter {
    // selects the item layout and binding: 0-4 section items, 5 the section list
    public final int type;
    /**
     * The element class depends on type: ItemSecaoSimples for 0 to 3, ItemSecaoReferencias for 4,
     * Secao for 5. Any other class fails the cast in onBindViewHolder.
     */
    public List items;
    /**
     * Only the two-argument constructor sets this. The type 5 branch casts it to Context to get
     * each section's display name.
     */
    public Object context;

    /**
     * This constructor leaves items null, so items must be assigned before the RecyclerView asks
     * for the count; otherwise items.size() throws NullPointerException.
     */
    public SectionAdapter(int type) {
        super();
        this.type = type;
    }

    public SectionAdapter(Context context, List items) {
        super();

        this.type = 5;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0: return items.size();
            case 1: return items.size();
            case 2: return items.size();
            case 3: return items.size();
            case 4: return items.size();
            default: return items.size();

        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (type) {
            // Each branch casts holder to the class returned by onCreateViewHolder for the same
            // type. Both methods switch on the same final field, so they match.
            case 0:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                String titulo = ((ItemSecaoSimples) this.items.get(position)).getTitulo();

                itemHolder.titleView.setText(titulo);
                // The click and long-click listeners receive this adapter and the holder. Their
                // numeric codes differ per type: 9 and 3 here, and other pairs below.
                itemHolder.cardView.setOnClickListener(new DialogActionListener(9, this, itemHolder));
                itemHolder.cardView.setOnLongClickListener(new ItemLongClickListener(this, itemHolder, 3));

                break;

            case 1:
                elvavia.ItemViewHolder holderHonra = (elvavia.ItemViewHolder) holder;
                String titulo1 = ((ItemSecaoSimples) this.items.get(position)).getTitulo();

                holderHonra.titleView.setText(titulo1);
                holderHonra.cardView.setOnClickListener(new DialogActionListener(11, this, holderHonra));
                holderHonra.cardView.setOnLongClickListener(new ItemLongClickListener(this, holderHonra, 4));

                break;

            case 2:
                IdiomaViewHolder holderIdioma = (IdiomaViewHolder) holder;
                String titulo2 = ((ItemSecaoSimples) this.items.get(position)).getTitulo();

                holderIdioma.titleView.setText(titulo2);
                holderIdioma.cardView.setOnClickListener(new DialogActionListener(13, this, holderIdioma));
                holderIdioma.cardView.setOnLongClickListener(new ItemLongClickListener(this, holderIdioma, 5));

                break;

            case 3:
                PersonalizadoViewHolder holderPersonalizado = (PersonalizadoViewHolder) holder;
                String title = ((ItemSecaoSimples) this.items.get(position)).getTitulo();

                holderPersonalizado.titleView.setText(title);
                holderPersonalizado.cardView.setOnClickListener(new DialogActionListener(16, this, holderPersonalizado));
                holderPersonalizado.cardView.setOnLongClickListener(new ItemLongClickListener(this, holderPersonalizado, 7));

                break;

            case 4:
                ReferenciaViewHolder holderReferencia = (ReferenciaViewHolder) holder;
                // References rows show getNome, where the other item types show getTitulo.
                String titulo3 = ((ItemSecaoReferencias) this.items.get(position)).getNome();

                holderReferencia.titleView.setText(titulo3);
                holderReferencia.cardView.setOnClickListener(new DialogActionListener(18, this, holderReferencia));
                holderReferencia.cardView.setOnLongClickListener(new ItemLongClickListener(this, holderReferencia, 8));

                break;

            default:
                SwitchItemHolder itemHolder1 = (SwitchItemHolder) holder;
                Secao selectedSecao = (Secao) this.items.get(position);
                String name = selectedSecao.getNome((Context) this.context);

                itemHolder1.label.setText(name);

                // The icon is shown only for tipo "simples" or "completa" and hidden for any other
                // tipo. Its click listener is attached below in every case.
                if (selectedSecao.getTipo().equals("simples") || selectedSecao.getTipo().equals("completa"))
                    itemHolder1.icon.setVisibility(View.VISIBLE);
                else
                    itemHolder1.icon.setVisibility(View.GONE);

                // The listener captures the position at bind time, along with code 4 and the Secao
                // itself.
                itemHolder1.icon.setOnClickListener(new SectionItemClickListener(this, position, 4, selectedSecao));
                // The row's earlier listener is removed and the checked state set before the new
                // listener is attached, so this bind fires neither.
                itemHolder1.toggle.setOnCheckedChangeListener(null);
                itemHolder1.toggle.setChecked(selectedSecao.isAtivo());

                // A section of tipo "pessoal" gets a disabled switch, so its active state can't be
                // toggled from this row.
                itemHolder1.toggle.setEnabled(!selectedSecao.getTipo().equals("pessoal"));

                // A fresh listener on each bind ties the switch to the Secao now shown in this
                // recycled row.
                itemHolder1.toggle.setOnCheckedChangeListener(new SectionToggleListener(selectedSecao, 1));

                break;
        }

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read; the layout and holder class come from type alone. Each inflate
        // passes the parent with attachToRoot false, so the layout params come from the parent
        // while the RecyclerView attaches the view itself.
        switch (type) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details, parent, false);

                return new ItemViewHolder(view);

            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.elvavia_item, parent, false);

                return new elvavia.ItemViewHolder(view1);

            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.idiomas_item_details, parent, false);

                return new IdiomaViewHolder(view2);

            case 3:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itens_personalizados_item_details, parent, false);

                return new PersonalizadoViewHolder(view4);

            case 4:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.referencias_item_details, parent, false);

                return new ReferenciaViewHolder(view3);

            default:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.draggable_list_item, parent, false);

                return new SwitchItemHolder(view5);
        }

    }

}
