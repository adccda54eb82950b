package com.google.android.material.sidesheet;

import android.view.ViewGroup;

/**
 * Reads the geometry of Material's SideSheetBehavior that the behaviour keeps package-private (the
 * side-sheet helpers of app.sidesheet work with it), and updates the margin of the sheet's coplanar
 * sibling on the sheet's side as the behaviour's own sheet delegate does.
 */
public final class SheetAccess {
    private SheetAccess() {
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }

    public static int parentInnerEdge(SideSheetBehavior<?> behavior) {
        return behavior.getParentInnerEdge();
    }

    /** A right-edge sheet hides past its expanded position; a left-edge one before it. */
    public static boolean isRightSheet(SideSheetBehavior<?> behavior) {
        return behavior.getOuterEdgeOffsetForState(Sheet.STATE_HIDDEN)
            > behavior.getOuterEdgeOffsetForState(Sheet.STATE_EXPANDED);
    }

    /** The coplanar sibling's margin on the sheet's side. */
    public static void setCoplanarSiblingMargin(SideSheetBehavior<?> behavior, ViewGroup.MarginLayoutParams params, int margin) {
        if (isRightSheet(behavior)) {
            params.rightMargin = margin;
        } else {
            params.leftMargin = margin;
        }
    }
}
