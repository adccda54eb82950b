package Y1;

import android.view.View;

/**
 * The view click handler under the package name some screens import: each click goes to an
 * app.ui.listeners.ViewActionListener built with the same arguments.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final app.ui.listeners.ViewActionListener handler;

    public ViewActionListener(Object target, int actionType) {
        this.handler = new app.ui.listeners.ViewActionListener(target, actionType);
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick(view);
    }
}
