/*
 * RecyclerView adapter shared by several resume sections, with the `type` fixed at construction
 * choosing the layout, holder and listener codes. Type 0 uses the certificate item layout, 1 the
 * education layout, 2 the experience layout and any other value the custom section layout. `items`
 * holds ItemSecaoCompleta entries and `context` supplies the "present" label; both public fields
 * must be set before the list is counted or bound. Each bound row shows the title and an "inicio -
 * fim" period. Click and long-click listeners receive the adapter, the holder and a
 * section-specific code.
 */
package app.resume.ui;

import actions.ItemLongClickListener;
import recycler.AdapterBase;
import recycler.ViewHolder;

import app.items.DetailViewHolder;
import app.educacao.ui.EducacaoViewHolder;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.PositionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.R;

import java.util.List;

public class SectionAdapter extends AdapterBase {
    /**
     * Drives all three switches below; g and f must agree on it, because f casts the holder to the
     * class g created for the same type.
     */
    public final int type;
    public Context context;
    /**
     * Raw list; each element is cast to ItemSecaoCompleta in f, so any other element type fails at
     * bind time.
     */
    public List items;
    public PositionListener listener;

    public SectionAdapter(int type) {
        this.type = type;
    }

    // Number of items in the list
    @Override
    public final int a() {
        // Every branch returns items.size(), so the count does not depend on type; a null list
        // throws here.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // Inflates the item layout and creates the holder for this adapter's type
    @Override
    public final ViewHolder g(ViewGroup parent, int viewType) {
        View view;
        switch (this.type) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificado, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_educacao, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiencia, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personalizado_completo, parent, false);
                break;
        }

        // Only type 1 gets an EducacaoViewHolder; every other type gets a DetailViewHolder.
        switch (this.type) {
            case 0:
                return new DetailViewHolder(view);
            case 1:
                return new EducacaoViewHolder(view);
            case 2:
                return new DetailViewHolder(view);
            default:
                return new DetailViewHolder(view);
        }
    }

    // Binds the item at the given position to the holder
    @Override
    public final void f(ViewHolder holder, int position) {
        // The period is built from start, then " - ", then either the present string (when
        // isSemFim is true) or the end value: inicio "2019" with isSemFim true gives "2019 - "
        // plus the present label, and with fim "2021" it gives "2019 - 2021".
        switch (this.type) {
            case 0:
                DetailViewHolder experienceHolder = (DetailViewHolder) holder;
                experienceHolder.titleView.setText(((ItemSecaoCompleta) this.items.get(position)).getTitulo());

                String periodo = ((ItemSecaoCompleta) this.items.get(position)).getInicio() + " - " + (((ItemSecaoCompleta) this.items.get(position)).isSemFim() ? this.context.getString(R.string.date_present) : ((ItemSecaoCompleta) this.items.get(position)).getFim());
                experienceHolder.subtitleView.setText(periodo);

                // Click codes are 5, 6, 7 and 14 and long-click codes are 0, 1, 2 and 6, one pair
                // per type; the listener classes act on these codes.
                experienceHolder.cardView.setOnClickListener(new DialogActionListener(5, this, experienceHolder));
                experienceHolder.cardView.setOnLongClickListener(new ItemLongClickListener(this, experienceHolder, 0));
                break;
            case 1:
                // This cast holds only because g creates an EducacaoViewHolder for type 1.
                EducacaoViewHolder educacaoHolder = (EducacaoViewHolder) holder;
                educacaoHolder.titleView.setText(((ItemSecaoCompleta) this.items.get(position)).getTitulo());

                String periodoEdu = ((ItemSecaoCompleta) this.items.get(position)).getInicio() + " - " + (((ItemSecaoCompleta) this.items.get(position)).isSemFim() ? this.context.getString(R.string.date_present) : ((ItemSecaoCompleta) this.items.get(position)).getFim());
                educacaoHolder.subtitleView.setText(periodoEdu);

                educacaoHolder.cardView.setOnClickListener(new DialogActionListener(6, this, educacaoHolder));
                educacaoHolder.cardView.setOnLongClickListener(new ItemLongClickListener(this, educacaoHolder, 1));
                break;
            case 2:
                DetailViewHolder cursoHolder = (DetailViewHolder) holder;
                cursoHolder.titleView.setText(((ItemSecaoCompleta) this.items.get(position)).getTitulo());

                String periodoCurso = ((ItemSecaoCompleta) this.items.get(position)).getInicio() + " - " + (((ItemSecaoCompleta) this.items.get(position)).isSemFim() ? this.context.getString(R.string.date_present) : ((ItemSecaoCompleta) this.items.get(position)).getFim());
                cursoHolder.subtitleView.setText(periodoCurso);

                cursoHolder.cardView.setOnClickListener(new DialogActionListener(7, this, cursoHolder));
                cursoHolder.cardView.setOnLongClickListener(new ItemLongClickListener(this, cursoHolder, 2));
                break;
            // Types other than 0, 1 and 2 all land here and share the custom-section codes.
            default:
                DetailViewHolder linguagemHolder = (DetailViewHolder) holder;
                linguagemHolder.titleView.setText(((ItemSecaoCompleta) this.items.get(position)).getTitulo());

                String periodoLin = ((ItemSecaoCompleta) this.items.get(position)).getInicio() + " - " + (((ItemSecaoCompleta) this.items.get(position)).isSemFim() ? this.context.getString(R.string.date_present) : ((ItemSecaoCompleta) this.items.get(position)).getFim());
                linguagemHolder.subtitleView.setText(periodoLin);

                linguagemHolder.cardView.setOnClickListener(new DialogActionListener(14, this, linguagemHolder));
                linguagemHolder.cardView.setOnLongClickListener(new ItemLongClickListener(this, linguagemHolder, 6));
                break;
        }
    }
}
