package com.melbenia.resumecv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melbenia.resumecv.PremiumNovo.SplashActivity;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric as it runs on a device: from its launcher, with the local server. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the local server and the splash from the launcher intent, and runs the main looper
     * until the splash opens the next screen (sign-in, billing connection, product details and
     * purchase restore done). Returns the splash; its next started intent is that screen.
     */
    public static SplashActivity startApp() throws Exception {
        // Each test has its own data folder, while FileProvider keeps the roots it read first in a
        // static cache that outlives the test.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server.LocalServer.start();
        MultiDexApplication.isForeground = true;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        return splash;
    }

    public static MultiDexApplication app() {
        return (MultiDexApplication) RuntimeEnvironment.getApplication();
    }

    /** Builds the activity with the intent, takes it through create, start and resume, and idles. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Runs the main looper while background threads work, until the condition holds or time runs out. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        return loopUntil(() -> shadowOf(Looper.getMainLooper()).idle(), condition, millis);
    }

    /**
     * Like idleUntil, but the main looper's clock moves on with the time waited, so delayed posts
     * (the AI answer typed in one character at a time) run too.
     */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        return loopUntil(() -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)), condition, millis);
    }

    private static boolean loopUntil(Runnable step, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The text of a written PDF, page after page. */
    public static String pdfText(java.io.File pdf) throws java.io.IOException {
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(pdf)) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(document);
        }
    }

    /** Runs the main looper for the given time while background threads work. */
    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Creates a résumé with its default sections through the home screen's createCurriculo. */
    public static com.melbenia.resumecv.Entidades.Curriculo createCurriculo() {
        com.melbenia.resumecv.Curriculo.CurriculosActivity home =
                open(com.melbenia.resumecv.Curriculo.CurriculosActivity.class, new Intent());
        home.createCurriculo();
        Intent editor;
        do {
            editor = shadowOf(home).getNextStartedActivity();
        } while (!editor.getComponent().getClassName().endsWith("EditarCurriculoActivity"));
        return com.melbenia.resumecv.Entidades.Curriculo.findById(
                com.melbenia.resumecv.Entidades.Curriculo.class, editor.getLongExtra("curriculoID", -1));
    }

    /**
     * Opens the résumé editor, taps the row of the given section, and opens the screen the tap
     * starts (as the editor does, with its secaoID and curriculoID extras).
     */
    public static Activity openSection(com.melbenia.resumecv.Entidades.Curriculo curriculo,
            com.melbenia.resumecv.Entidades.Secao secao) throws Exception {
        Activity editor = open(com.melbenia.resumecv.Curriculo.EditarCurriculoActivity.class,
                new Intent().putExtra("curriculoID", curriculo.getId()));
        androidx.recyclerview.widget.RecyclerView list = editor.findViewById(2131231338);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        String name = secao.getNome(editor);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.Button found = findButton(list.getChildAt(i), name);
            if (found != null) {
                found.performClick();
                Intent next = shadowOf(editor).getNextStartedActivity();
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                return open(type, next);
            }
        }
        throw new AssertionError("no row for section " + name);
    }

    private static android.widget.Button findButton(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return (android.widget.Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses the item with this id in the popup menu that is showing (a row's overflow menu). */
    @SuppressWarnings("unchecked")
    /** Taps a row's menu button, chooses "delete" and confirms the dialog that asks first. */
    public static void deleteFromRowMenu(View menuButton) throws Exception {
        menuButton.performClick();
        idle(100);
        chooseMenuItem(2131231045);
        idle(100);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(confirm.isShowing());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    public static void chooseMenuItem(int itemId) throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(WindowManagerGlobal.getInstance());
        ListView menu = findList(roots.get(roots.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
