/*
 * Opens FinalizarActivity with a "url" extra and checks that its WebView loaded that address with
 * JavaScript enabled. Then it opens NovoAppActivity with another url and checks that its action
 * button starts an ACTION_VIEW intent for that address.
 */
package com.melbenia.resumecv.Pkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.melbenia.resumecv.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two screens the start-up check can send the user to: Finalizar and NovoApp. */
@RunWith(RobolectricTestRunner.class)
public class FinalizarActivityTest {

    @Test
    public void finalizarLoadsTheUrlAndNovoAppOpensIt() throws Exception {
        AppTestSupport.startApp();
        FinalizarActivity end = AppTestSupport.open(FinalizarActivity.class,
                new Intent(AppTestSupport.app(), FinalizarActivity.class).putExtra("url", "https://example.org/end"));
        WebView webView = (WebView) end.binding.webView;
        // The WebView shadow records the last URL that was loaded, so no page is fetched.
        assertEquals("https://example.org/end", shadowOf(webView).getLastLoadedUrl());
        assertEquals(true, webView.getSettings().getJavaScriptEnabled());

        NovoAppActivity moved = AppTestSupport.open(NovoAppActivity.class,
                new Intent(AppTestSupport.app(), NovoAppActivity.class).putExtra("url", "https://example.org/new-app"));
        ((View) moved.binding.actionButton).performClick();
        // The started intent must carry ACTION_VIEW with the exact url extra parsed as its data.
        Intent open = shadowOf(moved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.org/new-app"), open.getData());
    }
}
