package app.browser.callback;

import android.support.customtabs.ICustomTabsCallback;

/** The Custom Tabs session callback (AndroidX browser's ICustomTabsCallback binder interface). */
public interface SessionCallback extends ICustomTabsCallback {
}
