package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The edge-specific geometry of a side sheet (Material's SheetDelegate, whose left and right forms
 * app.sidesheet.SideSheetDragCallback merges): offsets, drag fraction, fling and settle decisions
 * and margins, each for the sheet's own edge.
 */
public abstract class ViewBinder {
    public abstract int getAxis();

    public abstract int getChildMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getChildMaxWidth();

    public abstract float getDragFraction(int position);

    public abstract int getInnerEdge();

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getOuterEdge();

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getViewEdge(View view);

    public abstract int getViewStart();

    public abstract boolean isDraggingFast(float xVelocity, float yVelocity);

    public abstract boolean isFlinging(float xVelocity);

    public abstract boolean isSettleNeeded(View view, float xVelocity);

    public abstract void setMarginForPosition(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    public abstract boolean shouldSettle(View view);
}
