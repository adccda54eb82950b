package app.ui.listeners;

/**
 * onSelected carries the chosen value. onCleared carries none.
 */
public interface SelectionListener {
    void onSelected(String value);

    void onCleared();
}
