package toggles;

import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.melbenia.resumecv.Carta.EditCoverLetterActivity;
import com.melbenia.resumecv.Certificados.EditarCertificadoActivity;
import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;
import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;

/**
 * The "no end date" / "no date" boxes of the editors, by kind: a checked box hides the date it
 * stands for (unchecked shows it again). Kind 2 is the cover letter's date field (the letter
 * screen sets the box itself when it loads a dated letter, so this is no edit); 3 the
 * certificate's end-date row, 4 the education's, 5 the experience's and 6 the custom item's, where
 * the change also marks the form as edited, so leaving asks first.
 */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object activity;
    public final int kind;

    public CheckChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        switch (this.kind) {
            case 2:
                EditCoverLetterActivity letterActivity = (EditCoverLetterActivity) this.activity;
                fieldRow(letterActivity.binding.dateText).setVisibility(visibility);
                return;
            case 3:
                EditarCertificadoActivity certificadoActivity = (EditarCertificadoActivity) this.activity;
                certificadoActivity.binding.dateLayout.setVisibility(visibility);
                certificadoActivity.hasChanges = true;
                return;
            case 4:
                EditarEducacaoActivity educacaoActivity = (EditarEducacaoActivity) this.activity;
                educacaoActivity.binding.fimLayout.setVisibility(visibility);
                educacaoActivity.hasChanges = true;
                return;
            case 5:
                EditarExperienciaActivity experienciaActivity = (EditarExperienciaActivity) this.activity;
                experienciaActivity.binding.fimLayout.setVisibility(visibility);
                experienciaActivity.hasChanges = true;
                return;
            default:
                EditarItemPersonalizadoCompletoActivity itemActivity = (EditarItemPersonalizadoCompletoActivity) this.activity;
                itemActivity.binding.semFimLayout.setVisibility(visibility);
                itemActivity.hasChanges = true;
                return;
        }
    }

    /** The field's TextInputLayout when it sits in one (so its label hides too), else the field. */
    private static View fieldRow(View field) {
        for (ViewParent parent = field.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (View) parent;
            }
        }
        return field;
    }
}
