/*
 * Reacts to spinner selections for two kinds of owner, chosen by kind. For kinds 0 to 3 the owner
 * is a MainActivity. Once its CV is marked ready, a selection makes sure a CustomFontSizes exists
 * and enables the save and reset buttons; before that, selections change nothing. Any other kind
 * treats the owner as a ListPopup and, for a valid position, makes its drop-down list's selection
 * visible again.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.melbenia.resumecv.Entidades.CustomFontSizes;
import com.melbenia.resumecv.MainActivity;

import app.popup.DropDownList;
import app.popup.ListPopup;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    /**
     * Must match the owner's type. Kinds 0 to 3 cast owner to MainActivity and all others to
     * ListPopup, so a mismatch throws ClassCastException on the first selection.
     */
    public final int kind;
    public final Object owner;

    public ItemSelectedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        MainActivity act;
        // kinds 0 to 3 belong to MainActivity, any other kind to a list popup
        switch (kind) {
            case 0:
                act = (MainActivity)owner;
                // Only kind 0 prints the ready flag; apart from that, the four cases run the same
                // steps.
                System.out.println("onitemselected " + act.cvReady);
                if (act.cvReady) {
                    // fontSizes is created on the first selection after the CV is ready and kept
                    // from then on.
                    if (act.fontSizes == null)
                        act.fontSizes = new CustomFontSizes();
                    
                    act.binding.saveButton.setEnabled(true);
                    act.binding.resetButton.setEnabled(true);
                    return;
                }
                break;

            case 1:
                act = (MainActivity)owner;
                if (act.cvReady) {
                    if (act.fontSizes == null)
                        act.fontSizes = new CustomFontSizes();
                    
                    act.binding.saveButton.setEnabled(true);
                    act.binding.resetButton.setEnabled(true);
                    return;
                }
                break;

            case 2:
                act = (MainActivity)owner;
                if (act.cvReady) {
                    if (act.fontSizes == null)
                        act.fontSizes = new CustomFontSizes();
                    
                    act.binding.saveButton.setEnabled(true);
                    act.binding.resetButton.setEnabled(true);
                    return;
                }
                break;

            case 3:
                act = (MainActivity)owner;
                if (act.cvReady) {
                    if (act.fontSizes == null)
                        act.fontSizes = new CustomFontSizes();
                    
                    act.binding.saveButton.setEnabled(true);
                    act.binding.resetButton.setEnabled(true);
                    return;
                }
                break;

            default:
                if (position != AdapterView.INVALID_POSITION) {
                    ListPopup popup = (ListPopup)owner;
                    DropDownList list = popup.dropDownList;
                    // The popup may not have a list yet, in which case nothing changes.
                    if (list != null)
                        list.setListSelectionHidden(false);
                    
                    return;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
