package presentation;

/** Another invented name of the dialog helpers: see presenter.DialogPresenter. */
public class DialogPresenter extends presenter.DialogPresenter {
}
