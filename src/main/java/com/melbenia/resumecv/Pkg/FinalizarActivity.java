/*
 * Shows the page whose URL comes in the intent extra "url" inside a WebView with JavaScript
 * enabled; onCreate inflates the layout, requires the WebView to be present, and sets the root as
 * content before loading.
 */
package com.melbenia.resumecv.Pkg;

import com.melbenia.resumecv.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import databinding.ActivityFinalizarBinding;

import androidx.appcompat.app.AppCompatActivity;

import views.ViewBinder;

public class FinalizarActivity extends AppCompatActivity {

    public ActivityFinalizarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_finalizar, null, false);
        WebView webView = (WebView) ViewBinder.findChildViewById(root, 2131231546);
        // A layout without this WebView stops the activity with a NullPointerException naming the
        // resource.
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(2131231546);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) root;
        binding = new ActivityFinalizarBinding(layout, webView);
        setContentView(layout);

        // JavaScript is switched on before loadUrl so it already applies to the first page loaded.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(getIntent().getStringExtra("url"));

    }

}
