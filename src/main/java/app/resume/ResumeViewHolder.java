/*
 * Holds the views of one list row, looked up once when the holder is built so binding code can
 * reuse them.
 */
package app.resume;

import recycler.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbenia.resumecv.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ResumeViewHolder extends ViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView statusText;

    public ResumeViewHolder(View view) {
        // The passed view must be the row layout holding every id below, since findViewById
        // returns null for any id that is absent.
        super(view);
        this.primaryText = (TextView) view.findViewById(R.id.cvList_item_anexo_txtTitle);
        this.secondaryText = (TextView) view.findViewById(R.id.cvList_item_desc);
        // tertiaryText takes the status id, while statusText below takes the progress-status id.
        this.tertiaryText = (TextView) view.findViewById(R.id.cvList_item_status);
        this.cardView = (MaterialCardView) view.findViewById(R.id.cvList_item_cardView);
        this.imageView = (ImageView) view.findViewById(R.id.cvList_item_anexo_pdfIcon);
        this.progressIndicator = (CircularProgressIndicator) view.findViewById(R.id.cvList_item_progressBar);
        this.statusText = (TextView) view.findViewById(R.id.cvList_item_progressStatus);
    }
}
