package app.ui.listeners;

/**
 * Callback that receives the position of the item the user selected.
 */
public interface PositionListener extends ItemClickListener {
  void onSelected(int position);

  /** The rows' click listeners call it by this name as well. */
  @Override
  default void onItemClick(int position) {
    onSelected(position);
  }

  /** The list adapters report a removed row by this name as well. */
  default void onItemRemoved(int position) {
    onSelected(position);
  }
}
