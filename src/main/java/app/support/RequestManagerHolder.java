package app.support;

/**
 * Holds the screen a startup step works on (see holders.RequestManagerHolder): StartupTask reads
 * it as activity.
 */
public class RequestManagerHolder extends holders.RequestManagerHolder {
    public final Object activity;

    public RequestManagerHolder(Object activity) {
        super(activity);
        this.activity = activity;
    }
}
