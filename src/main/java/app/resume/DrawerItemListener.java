package app.resume;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.resumecv.R;

/**
 * Handles the home screen's drawer menu, whose two items CurriculosActivity.onResume shows only to
 * subscribers: nav_item_premium_sub (shown for the premiumSub4/4P/5/5P/teste4 plans, the ones the
 * splash sends to the plan-change offer) opens that offer, ChangePurchaseSplashActivity;
 * nav_item_manage_subscription (shown for any subscription) opens the store's subscription page
 * for this app, where the user manages or cancels it. The drawer closes first.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final CurriculosActivity activity;

    public DrawerItemListener(CurriculosActivity curriculosActivity) {
        this.activity = curriculosActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        CurriculosActivity curriculosActivity = this.activity;
        curriculosActivity.binding.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_item_premium_sub:
                curriculosActivity.startActivity(new Intent(curriculosActivity, ChangePurchaseSplashActivity.class));
                return true;
            case R.id.nav_item_manage_subscription:
                Uri page = Uri.parse("https://play.google.com/store/account/subscriptions?package="
                        + curriculosActivity.getPackageName());
                curriculosActivity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                return true;
            default:
                return false;
        }
    }
}
