/*
 * Shows a layout with one button and attaches a ViewActionListener with mode 8 to it; onCreate
 * checks that the button exists, wraps it with the LinearLayout root in the binding, then sets the
 * content view.
 */
package com.melbenia.resumecv.Pkg;

import com.melbenia.resumecv.R;

import app.ui.listeners.ViewActionListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import databinding.ActivityNovoAppBinding;

import androidx.appcompat.app.AppCompatActivity;

import views.ViewBinder;

public class NovoAppActivity extends AppCompatActivity {

    public ActivityNovoAppBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_novo_app, null, false);
        Button button = (Button) ViewBinder.findChildViewById(root, 2131230889);
        // If the layout lacks this button, the activity fails with a NullPointerException carrying
        // the resource name instead of continuing with a null view.
        if (button == null) {
            String resourceName = root.getResources().getResourceName(2131230889);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) root;
        binding = new ActivityNovoAppBinding(layout, button);
        setContentView(layout);

        binding.actionButton.setOnClickListener(new ViewActionListener(this, 8));

    }

}
