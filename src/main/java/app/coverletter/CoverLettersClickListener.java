/*
 * One click listener class serving two buttons of CoverLettersActivity, picked by kind. Kind 0
 * acts as back, and any other kind opens EditCoverLetterActivity for the activity's résumé.
 */
package app.coverletter;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Carta.CoverLettersActivity;
import com.melbenia.resumecv.Carta.EditCoverLetterActivity;

public final class CoverLettersClickListener implements View.OnClickListener {
    public final int kind;
    public final CoverLettersActivity activity;

    public CoverLettersClickListener(CoverLettersActivity coverLettersActivity, int kind) {
        this.kind = kind;
        this.activity = coverLettersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CoverLettersActivity coverLettersActivity = this.activity;
        switch (this.kind) {
            case 0:
                coverLettersActivity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(coverLettersActivity, EditCoverLetterActivity.class);
                // Only curriculoID is sent, while opening an existing letter from the list in
                // ItemClickListener also sends cartaID.
                intent.putExtra("curriculoID", coverLettersActivity.curriculoId);
                coverLettersActivity.startActivity(intent);
                return;
        }
    }
}
