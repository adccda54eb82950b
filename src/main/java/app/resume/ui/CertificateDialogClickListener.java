/*
 * Dialog button handler for the certificate editor. Type 0 dismisses and exits through the
 * activity's static helper; any other type saves the certificate and closes the dialog.
 */
package app.resume.ui;

import android.content.DialogInterface;

import com.melbenia.resumecv.Certificados.EditarCertificadoActivity;

public final class CertificateDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final EditarCertificadoActivity activity;

    public CertificateDialogClickListener(EditarCertificadoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                EditarCertificadoActivity.dismissAndExit(this.activity, dialog);
                break;
            default:
                // Saving happens before dismissing, so the dialog stays open while saveCertificado
                // runs.
                this.activity.saveCertificado();
                dialog.dismiss();
                break;
        }
    }
}
