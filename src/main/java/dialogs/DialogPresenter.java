package dialogs;

/** Another invented name of the dialog helpers: see presenter.DialogPresenter. */
public class DialogPresenter extends presenter.DialogPresenter {

    /** first, separator and second joined into one string (an outlined string concatenation). */
    public static String joinLines(String first, String separator, String second) {
        return first + separator + second;
    }
}
