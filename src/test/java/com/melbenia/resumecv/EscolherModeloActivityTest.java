/*
 * Robolectric tests of the template picker. openTemplates starts the app and opens the picker for
 * a résumé id sent as the "curriculoID" extra. holder forces a layout pass on the grid so view
 * holders exist for given adapter positions. One test saves a résumé, checks the badges and
 * thumbnail of the first two cards, and checks that tapping the first card starts MainActivity
 * with the template file, model and résumé id. The other removes network access and checks that a
 * tap shows a dialog and starts nothing.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.TemplateViewHolder;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Modelo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EscolherModeloActivityTest {

    private static EscolherModeloActivity openTemplates(long curriculoId) throws Exception {
        AppTestSupport.startApp();
        Intent intent = new Intent().putExtra("curriculoID", curriculoId);
        return AppTestSupport.open(EscolherModeloActivity.class, intent);
    }

    private static TemplateViewHolder holder(EscolherModeloActivity activity, int position) {
        RecyclerView grid = (RecyclerView) activity.binding.recyclerView;
        // A RecyclerView in a test is not laid out by itself, so no holders are bound and the
        // lookup would find nothing; measuring and laying out at a fixed 1080 by 4000 px binds the
        // rows that fit, and the requested position must be among them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return (TemplateViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTemplatesWithBadgesAndThumbnailsAndTapOpensThePreview() throws Exception {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome("Ana");
        curriculo.save();
        EscolherModeloActivity activity = openTemplates(curriculo.getId());

        assertEquals(23, activity.adapter.getItemCount());
        TemplateViewHolder trendingPremium = holder(activity, 0); // cv7
        TemplateViewHolder free = holder(activity, 1);            // cv1
        assertEquals(View.VISIBLE, trendingPremium.premiumBadge.getVisibility());
        assertEquals(View.VISIBLE, trendingPremium.trendingBadge.getVisibility());
        assertEquals(View.GONE, free.premiumBadge.getVisibility());
        assertEquals(View.GONE, free.trendingBadge.getVisibility());
        // The thumbnail loads asynchronously, so the test idles for up to 10000 ms until an image
        // is set and the progress view is hidden, then asserts the boolean result.
        assertTrue("thumbnail from the local server", AppTestSupport.idleUntil(
                () -> trendingPremium.thumbnail.getDrawable() != null
                        && trendingPremium.progress.getVisibility() == View.GONE, 10000));

        trendingPremium.card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cv7", next.getStringExtra("arquivo"));
        // The serialized Modelo extra carries id 13 for file cv7, the same pairing the premium
        // preview test in MainActivityTest uses.
        assertEquals(13, ((Modelo) next.getSerializableExtra("modelo")).getId());
        assertEquals((long) curriculo.getId(), next.getLongExtra("curriculoID", 0));
    }

    @Test
    public void offlineTapShowsTheNoInternetDialog() throws Exception {
        EscolherModeloActivity activity = openTemplates(1);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and marking the default network inactive makes the shadowed
        // connectivity manager report no connection before the tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        // Drains every intent already recorded for this activity, so the null check after the tap
        // only sees what the tap itself started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the splash's own start of the next screen
        }

        holder(activity, 1).card.performClick();

        // No started activity plus a showing dialog is what tells the offline branch apart from
        // the normal preview launch.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
