package app.ui.listeners;

/**
 * Callback that receives the position of the item the user selected.
 */
public interface PositionListener {
  void onSelected(int position);
}
