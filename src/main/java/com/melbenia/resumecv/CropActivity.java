package com.melbenia.resumecv;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import app.ui.listeners.ViewActionListener;

/**
 * Crops the résumé photo. It is started for a result with the image's Uri as its data (a camera
 * photo or a gallery pick). The user frames a square; the "done" button (ViewActionListener 0)
 * crops it to at most 512 x 512, hands it to EditarCurriculoActivity.encodedPhoto as Base64 JPEG,
 * and finishes with RESULT_OK. Back leaves without a photo.
 */
public class CropActivity extends AppCompatActivity {
    public Binding binding;

    /** The screen's views: the crop view and the done button under a vertical root. */
    public static final class Binding {
        public final LinearLayout root;
        public final CropImageView cropImageView;
        public final MaterialButton doneButton;

        public Binding(LinearLayout root, CropImageView cropImageView, MaterialButton doneButton) {
            this.root = root;
            this.cropImageView = cropImageView;
            this.doneButton = doneButton;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(1, 1);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        MaterialButton doneButton = new MaterialButton(this);
        doneButton.setText(android.R.string.ok);
        root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        binding = new Binding(root, cropImageView, doneButton);
        setContentView(root);

        if (getIntent().getData() != null) {
            binding.cropImageView.setImageUriAsync(getIntent().getData());
        }
        binding.doneButton.setOnClickListener(new ViewActionListener(this, 0));
    }
}
