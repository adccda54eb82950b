/*
 * Click handler that opens one of the gift reveals on the GiftActivity reached through the owning
 * GiftEndListener.
 */
package app.premium.handlers;

import android.view.View;

import com.melbenia.resumecv.PremiumNovo.GiftActivity;

import callbacks.GiftEndListener;

public final class GiftTabClickListener implements View.OnClickListener {
    public final int index;
    public final GiftEndListener owner;

    public GiftTabClickListener(GiftEndListener giftEndListener, int detailType) {
        this.index = detailType;
        this.owner = giftEndListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        GiftEndListener giftEndListener = this.owner;
        // Indexes 0 and 1 pass themselves to revealGift, and any other value, including negatives
        // or values above 2, reveals gift 2.
        switch (index) {
            case 0:
                // The cast assumes the owner's activity is a GiftActivity, and any other type
                // throws ClassCastException here.
                GiftActivity.revealGift((GiftActivity) giftEndListener.activity, 0);
                return;
            case 1:
                GiftActivity.revealGift((GiftActivity) giftEndListener.activity, 1);
                return;
            default:
                GiftActivity.revealGift((GiftActivity) giftEndListener.activity, 2);
                return;
        }
    }
}
