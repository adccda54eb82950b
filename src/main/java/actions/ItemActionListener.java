package actions;

/** The item delete confirmation under the name its caller uses: see actions.PositionDialogListener. */
public class ItemActionListener extends PositionDialogListener {
    public ItemActionListener(Object activity, int position, int kind) {
        super(activity, position, kind);
    }
}
