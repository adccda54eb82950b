/*
 * Handles the summary screen's buttons by kind: going back, saving, swapping the summary text
 * between the user's version and the AI result, and asking the AI for a summary. Kinds 2 and 3
 * share aiText and aiResult on the activity: apply keeps the current text in aiText before showing
 * aiResult, and restore puts aiText back. The two buttons' enabled states flip on each press, so
 * apply and restore alternate.
 */
package app.ui.listeners;

import android.view.View;

import app.remote.ActivityUtils;
import app.tasks.ActivityTask;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.ResumoActivity;

public final class ResumoClickListener implements View.OnClickListener {
  public final ResumoActivity activity;
  public final int kind;

  public ResumoClickListener(ResumoActivity resumoActivity, int kind) {
    this.kind = kind;
    this.activity = resumoActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    ResumoActivity resumoActivity = this.activity;
    switch (this.kind) {
      case 0:
        int backState = ResumoActivity.DEFAULT_STATE;
        resumoActivity.onBackPressed();
        return;
      case 1:
        int saveState = ResumoActivity.DEFAULT_STATE;
        resumoActivity.saveResumo();
        return;
      case 2:
        // Keep the current text so it can be restored, then show the AI result
        resumoActivity.aiText = resumoActivity.viewBinding.summaryInput.getText().toString();
        resumoActivity.viewBinding.summaryInput.setText(resumoActivity.aiResult);
        resumoActivity.viewBinding.applyAiButton.setEnabled(false);
        resumoActivity.viewBinding.restoreButton.setEnabled(true);
        return;
      case 3:
        // aiText is written only by kind 2, so restore shows the text kept by the most recent
        // apply.
        resumoActivity.viewBinding.summaryInput.setText(resumoActivity.aiText);
        resumoActivity.viewBinding.applyAiButton.setEnabled(true);
        resumoActivity.viewBinding.restoreButton.setEnabled(false);
        return;
      default:
        // The active sections are fetched by key and each is formatted under its localized
        // heading; formatSection may return null, and a null piece is left out below.
        Secao experienciaSecao = resumoActivity.curriculo.getSecaoAtiva("experiencia");
        Secao educacaoSecao = resumoActivity.curriculo.getSecaoAtiva("educacao");
        Secao habilidadesSecao = resumoActivity.curriculo.getSecaoAtiva("habilidades");
        Secao certificadosSecao = resumoActivity.curriculo.getSecaoAtiva("certificados");
        String experienceText =
            ActivityUtils.formatSection(experienciaSecao, resumoActivity.getString(R.string.experiencia));
        String educationText =
            ActivityUtils.formatSection(educacaoSecao, resumoActivity.getString(R.string.educacao));
        String certificatesText =
            ActivityUtils.formatSection(certificadosSecao, resumoActivity.getString(R.string.certificados));
        String skillsText =
            ActivityUtils.formatSection(habilidadesSecao, resumoActivity.getString(R.string.habilidades));
        // Joins the non-null texts in the order experience, education, certificates, skills, which
        // differs from the lookup order; the builder is created by the first non-null piece. If
        // only education and skills are present the result is education then skills, and if none
        // is present sectionsText stays null.
        StringBuilder builder =
            experienceText != null ? new StringBuilder(experienceText) : null;
        if (educationText != null) {
          if (builder == null) {
            builder = new StringBuilder();
          }
          builder.append(educationText);
        }
        if (certificatesText != null) {
          if (builder == null) {
            builder = new StringBuilder();
          }
          builder.append(certificatesText);
        }
        if (skillsText != null) {
          if (builder == null) {
            builder = new StringBuilder();
          }
          builder.append(skillsText);
        }
        String sectionsText = builder != null ? builder.toString() : null;
        // The last action name is recorded, then the AI dialog shows the summary info text and
        // runs an ActivityTask with the collected section text.
        com.bumptech.glide.d_2.saveLastAction(resumoActivity, "AISummary");
        ActivityUtils.showAiDialog(
            resumoActivity,
            null,
            resumoActivity.getString(R.string.info_summary_ai),
            new ActivityTask(8, resumoActivity, sectionsText));
        return;
    }
  }
}
