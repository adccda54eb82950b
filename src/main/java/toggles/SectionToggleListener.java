package toggles;

import android.widget.CompoundButton;

import com.melbenia.resumecv.Entidades.Secao;

/**
 * The switch of a section in the section list (PersonalizarSecoes): turning it on or off shows or
 * hides the section in the résumé, so the section's ativo flag follows the switch and is saved.
 */
public final class SectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Secao secao;
    public final int kind;

    public SectionToggleListener(Secao secao, int kind) {
        this.secao = secao;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.secao.setAtivo(isChecked);
        this.secao.salvar();
    }
}
