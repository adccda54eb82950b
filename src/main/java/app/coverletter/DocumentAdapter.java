/*
 * One RecyclerView adapter lists either cover letters (viewType 0) or résumés (any other
 * viewType); the mode is fixed at construction and every method switches on it. items and activity
 * are public fields that must be set before the list is bound, and items must hold CoverLetter or
 * Curriculo objects that match the mode. Each bound row gets an ItemClickListener on its card,
 * which opens the record for editing. It also gets a MenuClickListener on its menu icon, which
 * shows the delete and duplicate popup. Both listeners are given the row position.
 */
package app.coverletter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resume.ResumeViewHolder;
import app.ui.listeners.PositionListener;

import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.R;


import java.util.List;

import recycler.RecyclerViewAdapter;
import recycler.ViewHolder;

public final class DocumentAdapter extends RecyclerViewAdapter {
    public List items;
    public Activity activity;
    public PositionListener helper;
    /**
     * Fixed list mode: 0 for cover letters, anything else for résumés.
     */
    public final int viewType;

    public DocumentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override // recycler.RecyclerViewAdapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RecyclerViewAdapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The activity doubles as the Context for string lookups.
        Context context = this.activity;
        switch (this.viewType) {
            case 0:
                CoverLetterViewHolder coverLetterViewHolder = (CoverLetterViewHolder) holder;
                CoverLetter coverLetter = (CoverLetter) this.items.get(position);
                // The title falls back from company name to recipient name to the placeholder,
                // treating null and empty alike; e.g. company "" and recipient "Hiring Manager"
                // gives "Hiring Manager".
                String string = (coverLetter.getCompanyName() == null || coverLetter.getCompanyName().isEmpty()) ? (coverLetter.getRecipientName() == null || coverLetter.getRecipientName().isEmpty()) ? context.getString(R.string.no_name_placeholder) : coverLetter.getRecipientName() : coverLetter.getCompanyName();
                coverLetterViewHolder.titleView.setText(string);
                // Listeners capture the position at bind time, so after the list changes a row
                // must be rebound for its listeners to point at the right item.
                coverLetterViewHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 0));
                // The same title string goes to the menu, so the delete prompt names the row as
                // shown.
                coverLetterViewHolder.menuButton.setOnClickListener(new MenuClickListener(this, coverLetterViewHolder, string, coverLetter, position, 0));
                return;
            default:
                ResumeViewHolder resumeViewHolder = (ResumeViewHolder) holder;
                List list = this.items;
                Curriculo curriculo = (Curriculo) list.get(position);
                // Null name parts count as empty, for the placeholder check and the shown name.
                String nome = curriculo.getNome() != null ? curriculo.getNome() : "";
                String sobrenome = curriculo.getSobrenome() != null ? curriculo.getSobrenome() : "";
                TextView textView2 = resumeViewHolder.primaryText;
                // The placeholder shows only when both parts are empty; one part alone still
                // prints with the space, e.g. nome "X" and empty sobrenome gives "X ".
                if (nome.equals("") && sobrenome.equals("")) {
                    textView2.setText(R.string.no_name_placeholder);
                } else {
                    textView2.setAlpha(1.0f);
                    textView2.setText(nome + " " + sobrenome);
                }
                TextView textView3 = resumeViewHolder.secondaryText;
                // The subtitle is hidden with GONE rather than blanked, so it takes no space when
                // the title is null or empty.
                if (curriculo.getTitulo() == null || curriculo.getTitulo().equals("")) {
                    textView3.setVisibility(View.GONE);
                } else {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(((Curriculo) list.get(position)).getTitulo());
                }
                // From API 24 (N) up the progress is set with animation; older versions set it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resumeViewHolder.progressIndicator.setProgressCompat(curriculo.getPorcentagemCompleta(), true);
                } else {
                    resumeViewHolder.progressIndicator.setProgress(curriculo.getPorcentagemCompleta());
                }
                // Completion shown as a percentage, e.g. 75 becomes "75%".
                resumeViewHolder.statusText.setText(curriculo.getPorcentagemCompleta() + "%");
                TextView textView4 = resumeViewHolder.tertiaryText;
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.label_last_update));
                sb.append(": ");
                sb.append(((Curriculo) list.get(position)).getUltimaAtualizacao(context));
                textView4.setText(sb.toString());
                resumeViewHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 1));
                // The menu title repeats the naming rule above, so the delete prompt matches the
                // row text.
                String string2 = (nome.equals("") && sobrenome.equals("")) ? context.getString(R.string.no_name_placeholder) : nome + " " + sobrenome;
                resumeViewHolder.imageView.setOnClickListener(new MenuClickListener(this, resumeViewHolder, string2, curriculo, position, 1));
                return;
        }
    }

    @Override // recycler.RecyclerViewAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The layout and holder class follow the adapter mode, not the type argument.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cover_letter, viewGroup, false);
                return new CoverLetterViewHolder(view);
            default:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_curriculo, viewGroup, false);
                return new ResumeViewHolder(view2);
        }
    }

}
