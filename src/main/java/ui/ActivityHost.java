package ui;

/** Another invented name of the app's activity base (AppCompatActivity): see base.ActivityHost. */
public class ActivityHost extends base.ActivityHost {
}
