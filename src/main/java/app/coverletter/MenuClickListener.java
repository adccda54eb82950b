/*
 * Opens the options popup for a DocumentAdapter row, anchored on the row's menu icon. Kind 0 reads
 * the icon from a CoverLetterViewHolder and any other kind from a ResumeViewHolder; both inflate
 * the same menu_item_options menu. The chosen item goes to a MenuItemHandler built with the same
 * kind, title, record and position. The delete prompt and the duplicate then refer to the row as
 * it was bound.
 */
package app.coverletter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.resume.ResumeViewHolder;
import app.ui.ActionModeCallbackWrapper;

import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.R;

import androidx.appcompat.widget.PopupMenu;
import recycler.RecyclerViewAdapter;
import recycler.ViewHolder;
import records.StoredRecord;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerViewAdapter adapter;
    public final ViewHolder holder;
    /**
     * Display name of the row, used in the delete confirmation.
     */
    public final String title;
    public final StoredRecord item;
    public final int position;

    public MenuClickListener(RecyclerViewAdapter recyclerViewAdapter, ViewHolder viewHolder, String str, StoredRecord item, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.holder = viewHolder;
        this.title = str;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                DocumentAdapter documentAdapter = (DocumentAdapter) recyclerViewAdapter;
                // The holder must match kind, since the cast to CoverLetterViewHolder fails for a
                // ResumeViewHolder.
                ImageView imageView = ((CoverLetterViewHolder) this.holder).menuButton;
                Activity activity = documentAdapter.activity;
                PopupMenu popup = new PopupMenu(activity, imageView);
                popup.inflate(R.menu.menu_item_options);
                CoverLetter coverLetter = (CoverLetter) this.item;
                int itemPosition = this.position;
                String str = this.title;
                // Kind 0 is passed on, so MenuItemHandler treats item as a CoverLetter.
                popup.setOnMenuItemClickListener(new MenuItemHandler(documentAdapter, str, coverLetter, itemPosition, 0));
                // A second tap while the popup is already showing does nothing.
                    // The popup cannot be shown without an anchor view, so a null anchor is
                    // rejected before show is called.
                    popup.show();
                    return;
            default:
                DocumentAdapter documentAdapter2 = (DocumentAdapter) recyclerViewAdapter;
                // The résumé holder's imageView is the menu icon that anchors the popup.
                ImageView imageView2 = ((ResumeViewHolder) this.holder).imageView;
                Activity activity2 = documentAdapter2.activity;
                PopupMenu popup2 = new PopupMenu(activity2, imageView2);
                popup2.inflate(R.menu.menu_item_options);
                Curriculo curriculo = (Curriculo) this.item;
                int itemPosition2 = this.position;
                String str2 = this.title;
                // Kind 1 is passed on, so MenuItemHandler treats item as a Curriculo.
                popup2.setOnMenuItemClickListener(new MenuItemHandler(documentAdapter2, str2, curriculo, itemPosition2, 1));
                    popup2.show();
                    return;
        }
    }
}
