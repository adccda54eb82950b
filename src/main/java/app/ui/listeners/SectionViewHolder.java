/*
 * Holds a section row's button and completion check, looked up once when the row is created, so
 * CvTemplateAdapter can set text, icon and visibility on every bind without searching the view
 * again.
 */
package app.ui.listeners;

import recycler.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

public final class SectionViewHolder extends ViewHolder {
  public final MaterialButton button;
  public final ImageView badge;

  public SectionViewHolder(View view) {
    super(view);
    this.button = (MaterialButton) view.findViewById(R.id.btnComponent);
    this.badge = view.findViewById(R.id.ic_check);
  }
}
