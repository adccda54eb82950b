package Y1;

/** The listener under the package name some screens import: see app.ui.listeners.PositionListener. */
public interface PositionListener extends app.ui.listeners.PositionListener {
}
