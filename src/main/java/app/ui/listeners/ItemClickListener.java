package app.ui.listeners;

/**
 * Receives the position of the list row the user tapped. Every PositionListener is one (its
 * onSelected handles the tap), so the list screens that implement PositionListener get these
 * calls.
 */
public interface ItemClickListener {
  void onItemClick(int position);
}
