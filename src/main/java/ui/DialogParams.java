package ui;

/** Another invented name of the dialog builder's params: see alert.DialogParams. */
public class DialogParams extends alert.DialogParams {
}
