package app.browser.ipc;

import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

/** The Custom Tabs service binder interface as ServiceProxy calls it: its descriptor is ICustomTabsService's. */
public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = ICustomTabsService.DESCRIPTOR;
}
