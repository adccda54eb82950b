package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base under the name the decompiled screens use: AndroidX's AppCompatActivity.
 * The other invented names of this base extend this class, so a screen under any of them is also a
 * base.ActivityHost (the type EditFlagTextWatcher and WebViewErrorClient take): ui.ActivityHost
 * directly, and host.ActivityHost, h.ActivityHost and h.h_2 through ui.ActivityHost (the type
 * ItemEditClickListener takes).
 */
public class ActivityHost extends AppCompatActivity {
}
