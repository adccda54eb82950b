package h;

/** Another invented name of the dialog builder's params: see alert.DialogParams. */
public class AlertParams extends base.AlertParams {
}
