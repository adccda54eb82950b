/*
 * Handles the two buttons of the education list screen: id 0 goes back, and any other id opens the
 * editor for the current section.
 */
package app.educacao.ui;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;
import com.melbenia.resumecv.Educacao.EducacaoActivity;

public final class EducacaoClickListener implements View.OnClickListener {
    public final EducacaoActivity activity;
    public final int id;

    public EducacaoClickListener(EducacaoActivity educacaoActivity, int i) {
        this.id = i;
        this.activity = educacaoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                EducacaoActivity educacaoActivity = this.activity;
                educacaoActivity.onBackPressed();
                return;
            default:
                EducacaoActivity educacaoActivity2 = this.activity;
                educacaoActivity2.getClass();
                Intent intent = new Intent(educacaoActivity2, EditarEducacaoActivity.class);
                // Only the section id is passed, with no educacaoID extra, unlike the edit action
                // in EducacaoItemClickListener, which also passes the chosen item's id.
                intent.putExtra("secaoID", educacaoActivity2.secaoId);
                educacaoActivity2.startActivity(intent);
                return;
        }
    }
}
