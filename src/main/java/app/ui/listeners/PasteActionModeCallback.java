package app.ui.listeners;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps only the paste item in the text selection menu.
 */
public final class PasteActionModeCallback implements ActionMode.Callback {

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // "paste" 항목만 남기고 다른 모든 항목을 제거합니다.
        // 뒤에서부터 순회하며 항목을 제거하는 것이 안전합니다.
        for (int i = menu.size() - 1; i >= 0; i--) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() != android.R.id.paste) {
                // A removal shifts only items above i, and those were already checked, so no item
                // is skipped.
                menu.removeItem(item.getItemId());
            }
        }
        return true;
    }

    // 아무 동작도 하지 않습니다.
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {}
}
