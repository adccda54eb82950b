/*
 * Checks that cancelling a back gesture on a Material back helper returns a sheet's child to full
 * scale. A back event at full progress first has to change the child's scale, and the cancel's
 * effect is then checked after the main looper has run.
 */
package app.backgesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.BackEventCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialBackHelperTest {

    @Test
    public void cancelledBackGestureBringsTheChildrenBackToFullScale() {
        FrameLayout sheet = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(sheet.getContext());
        sheet.addView(child, new FrameLayout.LayoutParams(400, 800));
        // A view built in a test has no size until it is measured and laid out; this gives the
        // sheet and its child 400 by 800.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 400, 800);
        MaterialBackHelper helper = new MaterialBackHelper(sheet);

        // Touch at x 0, y 400, progress 1, from the left edge.
        helper.backEvent = new BackEventCompat(0f, 400f, 1f, BackEventCompat.EDGE_LEFT);
        helper.updateBackProgress2(1f, true, Gravity.LEFT);
        assertNotEquals(1f, child.getScaleX(), 0f);

        helper.cancelBackProgress2();
        // Moves the main looper's clock on by one second, so work the cancel posted, delayed ones
        // included, runs before the scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, child.getScaleX(), 0f);
        assertEquals(1f, child.getScaleY(), 0f);
    }
}
