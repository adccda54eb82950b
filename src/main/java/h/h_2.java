package h;

/**
 * Another invented name of the app's activity base (AppCompatActivity): see base.ActivityHost. It
 * is also a ui.ActivityHost, the type ItemEditClickListener takes.
 */
public class h_2 extends ui.ActivityHost {
}
