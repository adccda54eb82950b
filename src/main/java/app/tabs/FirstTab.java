/*
 * Passes its detail type straight to TabBase and adds no behaviour of its own.
 */
package app.tabs;

import ui.TabBase;

public final class FirstTab extends TabBase {

    public FirstTab(int detailType) {
        super(detailType);
    }
}
