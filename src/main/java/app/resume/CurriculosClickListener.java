/*
 * Routes clicks to one of several CurriculosActivity actions, chosen by the index given at
 * construction, so a single class serves several buttons.
 */
package app.resume;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

public final class CurriculosClickListener implements View.OnClickListener {
    public final int index;
    public final CurriculosActivity activity;

    public CurriculosClickListener(CurriculosActivity curriculosActivity, int i) {
        this.index = i;
        this.activity = curriculosActivity;
    }

    @Override
    public final void onClick(View view) {
        CurriculosActivity curriculosActivity = activity;

        // Index 0 opens the start-side drawer. Index 1 passes a tag to d_2.saveLastAction and then
        // opens the purchase screen. Index 2, or any other value, calls createCurriculo.
        switch (index) {
            case 0:
                DrawerLayout drawerLayout = curriculosActivity.binding.drawerLayout;
                drawerLayout.openDrawer(GravityCompat.START);
                    return;
            case 1:
                com.bumptech.glide.d_2.saveLastAction(curriculosActivity, "btnCVList");
                curriculosActivity.startActivity(new Intent(curriculosActivity, PurchaseActivity.class));
                return;
            case 2:
                curriculosActivity.createCurriculo();
                return;
            default:
                curriculosActivity.createCurriculo();
        }
    }
}
