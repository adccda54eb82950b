package holders;

/**
 * Holds the screen that the page images of a finished PDF are shown on. ActivityTask opcode 4
 * reads {@code target} (a MainActivity) and appends each posted page bitmap to its screenshot list.
 */
public class RequestManagerHolder {

    public final Object target;

    public RequestManagerHolder(Object target) {
        this.target = target;
    }
}
