/*
 * Launches the app's launcher activity under Robolectric, then keeps following every activity it
 * starts until the flow settles, and records the screen where it stops. start() drives the flow,
 * open() turns each intent into a created and resumed activity, and collectTexts() walks the final
 * view tree. The local server has to be started first, before the app makes any request.
 */
package com.melbenia.resumecv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the local stand-in server, then the app from its launcher
 * intent under Robolectric (the Application first, as on a device), follows
 * the screens it opens while the main looper runs, then writes a PNG of the screen it reaches
 * (target/start-screen.png) and prints that screen's texts. Not a test: surefire runs it only when
 * asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        server.LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // The first resolved launcher activity provides the explicit component, because open()
        // loads the activity class by its name.
        launcher.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        Activity screen = open(launcher);
        // Fifteen-second deadline that restarts whenever a new screen opens, so the walk ends only
        // after 15 s with no new activity or when a later screen finishes.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the posted main-looper tasks, such as billing callbacks, so the screen can
            // reach its next startActivity.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                end = System.currentTimeMillis() + 15000;
            } else if (screen.isFinishing() && !screen.getClass().getName().equals(found.get(0).activityInfo.name)) {
                // The launcher screen finishing does not stop the walk, so the intent it starts
                // can still be picked up.
                break;
            } else {
                Thread.sleep(100);
            }
        }
        View root = screen.getWindow().getDecorView();
        // The decor view's laid-out size, set by the w411dp-h891dp qualifier, gives the bitmap's
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component whose class is an Activity, otherwise asSubclass throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so its views are
        // laid out before they are drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so the texts come out in view-tree
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
