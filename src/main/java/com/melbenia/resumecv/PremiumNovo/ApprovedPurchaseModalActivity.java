/*
 * Shows a purchase-approved modal whose button label and value text can be changed through intent
 * extras, with a ViewActionListener in mode 9 on the button.
 */
package com.melbenia.resumecv.PremiumNovo;

import app.ui.listeners.ViewActionListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.melbenia.resumecv.R;

import androidx.appcompat.app.AppCompatActivity;

public class ApprovedPurchaseModalActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_approved_purchase);

        Button button = findViewById(R.id.modal_button);
        boolean entrarApp = getIntent().getBooleanExtra("entrarApp", false);
        // Only a true "entrarApp" extra changes the label; when the extra is absent, the default
        // false keeps the layout's text.
        if (entrarApp) {
            button.setText(getString(R.string.yeah));
        }

        button.setOnClickListener(new ViewActionListener(this, 9));
        TextView valuesTextView = findViewById(R.id.modal_values);
        // The layout's text stays unless the intent exists and "txt" is non-null and non-empty.
        if (!(getIntent() == null || getIntent().getStringExtra("txt") == null || getIntent().getStringExtra("txt").isEmpty())) {
            valuesTextView.setText(getIntent().getStringExtra("txt"));
        }
        
    }

}
