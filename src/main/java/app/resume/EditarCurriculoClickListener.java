/*
 * Handles clicks on the curriculo editing screen, one action per index: the purchase screen, the
 * score screen, the section, template and cover-letter screens, and the photo flow. The photo flow
 * needs a set order. Index 4 builds and shows the photo dialog, stores it in the activity's
 * photoDialog, and wires the dialog's two rows to new handlers with indices 9 and 1. Those
 * handlers pick an image from the gallery or start the camera, and then dismiss that stored
 * dialog, so they rely on index 4 having run first.
 */
package app.resume;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.melbenia.resumecv.Carta.CoverLettersActivity;
import com.melbenia.resumecv.Curriculo.EditarCurriculoActivity;
import com.melbenia.resumecv.EscolherModeloActivity;
import com.melbenia.resumecv.PersonalizarSecoesActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.Score.ResumeScoreActivity;

import app.premium.handlers.PremiumHelper;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;
import java.io.File;
import java.io.IOException;

public final class EditarCurriculoClickListener implements View.OnClickListener {
    public final int index;
    public final EditarCurriculoActivity activity;

    public EditarCurriculoClickListener(EditarCurriculoActivity editarCurriculoActivity, int i) {
        this.index = i;
        this.activity = editarCurriculoActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        File file;
        EditarCurriculoActivity editarCurriculoActivity = this.activity;
        // The screens opened by indices 2, 5, 6 and 7 all receive the current curriculo's id under
        // the curriculoID extra.
        switch (this.index) {
            case 0:
                com.bumptech.glide.d_2.saveLastAction(editarCurriculoActivity, "btnEditCV");
                editarCurriculoActivity.startActivity(new Intent(editarCurriculoActivity, PurchaseActivity.class));
                return;
            case 1:
                // Launches the activity's imagePicker with an image-only request, then closes the
                // photo dialog without waiting for any result.
                ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType);
                editarCurriculoActivity.imagePicker.launch(request);
                editarCurriculoActivity.photoDialog.dismiss();
                return;
            case 2:
                // Scoring is premium-only. Without premium, the click passes its own tag to
                // d_2.saveLastAction and opens the purchase screen instead of the score screen.
                if (!PremiumHelper.hasPremium(editarCurriculoActivity)) {
                    com.bumptech.glide.d_2.saveLastAction(editarCurriculoActivity, "btnScoreEditCV");
                    editarCurriculoActivity.startActivity(new Intent(editarCurriculoActivity, PurchaseActivity.class));
                    return;
                }
                Intent intent2 = new Intent(editarCurriculoActivity, ResumeScoreActivity.class);
                intent2.putExtra("curriculoID", editarCurriculoActivity.curriculo.getId());
                editarCurriculoActivity.startActivity(intent2);
                return;
            case 3:
                // Index 3 behaves like the system back action.
                editarCurriculoActivity.onBackPressed();
                return;
            case 4:
                LayoutInflater layoutInflater = editarCurriculoActivity.getLayoutInflater();
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(editarCurriculoActivity, R.style.AlertDialog_Rounded);
                View inflate = layoutInflater.inflate(R.layout.dialog_foto, null);
                // Index 9 has no case of its own, so this row's handler falls through to the
                // default camera branch.
                inflate.findViewById(R.id.dialog_foto_layoutTirarFoto).setOnClickListener(new EditarCurriculoClickListener(
                        editarCurriculoActivity, 9));
                inflate.findViewById(R.id.dialog_foto_layoutGaleria).setOnClickListener(
                        new EditarCurriculoClickListener(editarCurriculoActivity, 1));
                ((DialogParams) dialogBuilder.params).view = inflate;
                // The dialog is kept on the activity so the row handlers can dismiss it later.
                // Each index 4 click replaces it with a fresh dialog.
                editarCurriculoActivity.photoDialog = dialogBuilder.create();
                editarCurriculoActivity.photoDialog.show();
                return;
            case 5:
                intent = new Intent(editarCurriculoActivity, PersonalizarSecoesActivity.class);
                intent.putExtra("curriculoID", editarCurriculoActivity.curriculo.getId());
                editarCurriculoActivity.startActivity(intent);
                return;
            case 6:
                intent = new Intent(editarCurriculoActivity, EscolherModeloActivity.class);
                intent.putExtra("curriculoID", editarCurriculoActivity.curriculo.getId());
                editarCurriculoActivity.startActivity(intent);
                return;
            case 7:
                intent = new Intent(editarCurriculoActivity, CoverLettersActivity.class);
                intent.putExtra("curriculoID", editarCurriculoActivity.curriculo.getId());
                editarCurriculoActivity.startActivity(intent);
                return;
            case 8:
                // Removes the photo and shows the add-photo button again
                editarCurriculoActivity.binding.photoLayout.setVisibility(View.GONE);
                editarCurriculoActivity.binding.addPhotoButton.setVisibility(View.VISIBLE);
                editarCurriculoActivity.curriculo.setFoto(null);
                // Persists the cleared photo at once rather than waiting for a later save.
                editarCurriculoActivity.curriculo.salvar();
                return;
            default:
                // Any index not listed, including the 9 wired above, takes a photo. Nothing is
                // launched when no app handles the capture intent, but the dialog is still
                // dismissed.
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (intent.resolveActivity(editarCurriculoActivity.getPackageManager()) != null) {
                    try {
                        // Every capture reuses one fixed cache file, created only if it is absent,
                        // so each capture targets the same path.
                        File cacheDir = editarCurriculoActivity.getCacheDir();
                        file = new File(cacheDir, "temp_image.jpg");
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the file cannot be created it is treated as absent, and the camera is
                        // not started.
                        file = null;
                    }
                    if (file != null) {
                        // The content URI is stored in the activity's photoUri and is also passed
                        // to the camera as its output extra.
                        editarCurriculoActivity.photoUri = FileProvider.getUriForFile(
                                editarCurriculoActivity,
                                "fileprovider.example",
                                file);
                        intent.putExtra("output", editarCurriculoActivity.photoUri);
                        intent.addFlags(2);
                        editarCurriculoActivity.startActivityForResult(intent, 3);
                    }
                }
                editarCurriculoActivity.photoDialog.dismiss();
                return;
        }
    }
}
