/*
 * Passes its detail type straight to TabBase and adds no behaviour of its own.
 */
package app.tabs;

import ui.TabBase;

public final class SecondTab extends TabBase {

    public SecondTab(int detailType) {
        super(detailType);
    }
}
