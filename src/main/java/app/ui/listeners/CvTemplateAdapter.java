/*
 * One adapter class serves two lists chosen by mode: mode 0 shows a resume's sections as buttons
 * with icons and a completion check, and any other mode shows template thumbnails in a list that
 * repeats. The constructor only stores the mode, so the caller must set context, items and, for
 * thumbnails, thumbsBaseUrl before the list binds. a() gives the row count, g() inflates the row
 * layout for the mode and f() fills a row.
 */
package app.ui.listeners;

import recycler.AdapterBase;
import recycler.ViewHolder;
import app.templates.ModeloViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.melbenia.resumecv.Entidades.Modelo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class CvTemplateAdapter extends AdapterBase {
  public Context context;
  public Object thumbsBaseUrl;
  public List items;
  public final int mode;

  public CvTemplateAdapter(int mode) {
    this.mode = mode;
  }

  @Override // recycler.AdapterBase
  public final int a() {
    switch (this.mode) {
      case 0:
        return this.items.size();
      default:
        // A fixed 200 rows lets the carousel scroll past the last template; f() maps each row back
        // into items with a modulo.
        return 200;
    }
  }

  @Override // recycler.AdapterBase
  public final void f(ViewHolder viewHolder, int position) {
    switch (this.mode) {
      case 0:
        SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
        Secao secao = (Secao) this.items.get(position);
        Context context = this.context;
        String nome = secao.getNome(context);
        MaterialButton materialButton = sectionViewHolder.button;
        materialButton.setText(nome);
        // The icon is a drawable resource name resolved at bind time; a null or empty name clears
        // any icon left from a recycled row.
        if (secao.getIcone() == null || secao.getIcone().equals("")) {
          materialButton.setIcon(null);
        } else {
          materialButton.setIconResource(
              context
                  .getResources()
                  .getIdentifier(secao.getIcone(), "drawable", context.getPackageName()));
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the check badge shows only for completed
        // sections.
        int visibility = secao.isCompleto() ? 0 : 8;
        ImageView imageView = sectionViewHolder.badge;
        imageView.setVisibility(visibility);
        materialButton.setOnClickListener(new DialogActionListener(3, this, secao));
        return;
      default:
        ModeloViewHolder modeloViewHolder = (ModeloViewHolder) viewHolder;
        // The list wraps around so the carousel appears endless
        Modelo modelo = (Modelo) this.items.get(position % this.items.size());
        // With 7 models, row 15 shows 15 % 7 = 1, the second model; items must not be empty in
        // this mode, as % 0 throws ArithmeticException.
        Context thumbContext = this.context;
        Preconditions.checkNotNull(thumbContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager =
            Glide.with(thumbContext);
        // The thumbnail address joins the segment from thumbsBaseUrl with the model's file name
        // plus .png, and is passed through ServerSetting.url before Glide loads it into the row
        // image.
        String thumbUrl =
            "https://cv-assets.example/cv/v4/thumbs/" + ((String) this.thumbsBaseUrl) + "/" + modelo.getArquivo() + ".png";
        requestManager
            .load(app.remote.ServerSetting.url(thumbUrl))
            .into(modeloViewHolder.image);
        return;
    }
  }

  @Override // recycler.AdapterBase
  public final ViewHolder g(ViewGroup viewGroup, int viewType) {
    switch (this.mode) {
      case 0:
        // Rows are inflated against the parent with attachToRoot false, so they get the parent's
        // layout params while the list attaches them itself.
        return new SectionViewHolder(
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_edit_cv, viewGroup, false));
      default:
        return new ModeloViewHolder(
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_list_models, viewGroup, false));
    }
  }
}
