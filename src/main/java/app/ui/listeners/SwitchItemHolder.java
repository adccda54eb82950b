/*
 * Holds a switch row's views, the toggle, its label and an info icon, looked up once when the row
 * is created so binding code can reach them directly.
 */
package app.ui.listeners;

import recycler.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbenia.resumecv.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchItemHolder extends ViewHolder {
  public final MaterialSwitch toggle;
  public final TextView label;
  public final ImageView icon;

  public SwitchItemHolder(View view) {
    super(view);
    this.toggle = view.findViewById(R.id.switchMat);
    this.label = view.findViewById(R.id.txtNomeSwitch);
    LinearLayout optionLayout = (LinearLayout) view.findViewById(R.id.slideOpcao);
    this.icon = view.findViewById(R.id.img_info);
  }
}
