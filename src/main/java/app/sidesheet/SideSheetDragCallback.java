/*
 * Supplies the side-dependent geometry that a side sheet's drag and settle logic needs, with one
 * switch on edge per method. Edge 0 measures from the left: it uses leftMargin, the parent's left,
 * and a hidden position one child width off the left. Any other edge measures from the right,
 * using rightMargin, the parent's right and parentWidth. Every size is read through SheetAccess
 * from the SideSheetBehavior at call time, so results follow the behavior's current measurements.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.ViewBinder;

public final class SideSheetDragCallback extends ViewBinder {
    /**
     * 0 selects the left-side formula in every method; any other value selects the right-side one.
     */
    public final int edge;
    public final SideSheetBehavior sideSheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.edge = i;
        this.sideSheet = sideSheetBehavior;
    }

    @Override // sheet.ViewBinder
    public final int getAxis() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override // sheet.ViewBinder
    public final int getChildMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // sheet.ViewBinder
    public final int getChildMaxWidth() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sideSheet;
                // On the left side the limit is the parent's inner edge plus the inner margin,
                // clamped so it is never negative.
                return Math.max(0, SheetAccess.parentInnerEdge(sideSheetBehavior) + SheetAccess.innerMargin(sideSheetBehavior));
            default:
                SideSheetBehavior sideSheetBehavior2 = this.sideSheet;
                // For example, parentWidth 1080, childWidth 400 and innerMargin 16 give 664. The
                // result is clamped at 0 when the child plus margin is wider than the parent.
                return Math.max(0, (SheetAccess.parentWidth(sideSheetBehavior2) - SheetAccess.childWidth(sideSheetBehavior2)) - SheetAccess.innerMargin(sideSheetBehavior2));
        }
    }

    @Override // sheet.ViewBinder
    public final float getDragFraction(int i) {
        switch (this.edge) {
            case 0:
                float viewStart = getViewStart();
                // This is a linear fraction between the start and the limit. With childWidth 400
                // and innerMargin 16, viewStart is -416; with a limit of 16, i = -200 gives 216 /
                // 432 = 0.5.
                return (i - viewStart) / (getChildMaxWidth() - viewStart);
            default:
                float f = SheetAccess.parentWidth(this.sideSheet);
                // Measured from the right: i at parentWidth gives 0 and i at the limit gives 1.
                // With 1080 and 664, i = 872 gives 208 / 416 = 0.5.
                return (f - i) / (f - getChildMaxWidth());
        }
    }

    @Override // sheet.ViewBinder
    public final int getInnerEdge() {
        switch (this.edge) {
            case 0:
                return SheetAccess.innerMargin(this.sideSheet);
            default:
                return SheetAccess.parentWidth(this.sideSheet);
        }
    }

    @Override // sheet.ViewBinder
    public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // sheet.ViewBinder
    public final int getOuterEdge() {
        switch (this.edge) {
            case 0:
                // The hidden left position puts the child one full width past the left edge, for
                // example -400 for a 400-wide child.
                return -SheetAccess.childWidth(this.sideSheet);
            default:
                return getChildMaxWidth();
        }
    }

    @Override // sheet.ViewBinder
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override // sheet.ViewBinder
    public final int getViewEdge(View view) {
        switch (this.edge) {
            case 0:
                // Edge 0 adds the inner margin past the view's right side; the other side
                // subtracts it from the view's left side.
                return view.getRight() + SheetAccess.innerMargin(this.sideSheet);
            default:
                return view.getLeft() - SheetAccess.innerMargin(this.sideSheet);
        }
    }

    @Override // sheet.ViewBinder
    public final int getViewStart() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sideSheet;
                // For example, width 400 and margin 16 give -416. The right side instead starts at
                // parentWidth.
                return (-SheetAccess.childWidth(sideSheetBehavior)) - SheetAccess.innerMargin(sideSheetBehavior);
            default:
                return SheetAccess.parentWidth(this.sideSheet);
        }
    }

    @Override // sheet.ViewBinder
    public final boolean isDraggingFast(float f, float f2) {
        switch (this.edge) {
            case 0:
                if (Math.abs(f) > Math.abs(f2)) {
                    float abs = Math.abs(f);
                    this.sideSheet.getClass();
                    if (abs > 500.0f) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(f) > Math.abs(f2)) {
                    float abs2 = Math.abs(f);
                    this.sideSheet.getClass();
                    if (abs2 > 500.0f) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override // sheet.ViewBinder
    public final boolean isFlinging(float f) {
        switch (this.edge) {
            case 0:
                // Direction test: edge 0 accepts positive f and the other side accepts negative f,
                // and zero is false for both.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override // sheet.ViewBinder
    public final boolean isSettleNeeded(View view, float f) {
        switch (this.edge) {
            case 0:
                // Projects the view's left (or, for the other side, its right) by velocity times
                // hide friction. A settle is needed when the result lies more than 0.5 from 0.
                return Math.abs(f * this.sideSheet.getHideFriction() + ((float) view.getLeft())) > 0.5f;
            default:
                return Math.abs(f * this.sideSheet.getHideFriction() + ((float) view.getRight())) > 0.5f;
        }
    }

    @Override // sheet.ViewBinder
    public final void setMarginForPosition(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.edge) {
            case 0:
                // Edge 0 writes i2 directly as leftMargin. The other side derives rightMargin as
                // parentWidth - i, so 1080 and 900 give 180. Either way, a position beyond
                // parentWidth leaves the margin unchanged.
                if (i <= SheetAccess.parentWidth(this.sideSheet)) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = this.sideSheet;
                int i3 = SheetAccess.parentWidth(sideSheetBehavior);
                if (i <= i3) {
                    marginLayoutParams.rightMargin = i3 - i;
                    return;
                }
                return;
        }
    }

    @Override // sheet.ViewBinder
    public final void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override // sheet.ViewBinder
    public final boolean shouldSettle(View view) {
        switch (this.edge) {
            case 0:
                // The threshold is half of (limit - start) in integer division, for example (16 +
                // 416) / 2 = 216. The other side compares the view's left with (664 + 1080) / 2 =
                // 872.
                return view.getRight() < (getChildMaxWidth() - getViewStart()) / 2;
            default:
                return view.getLeft() > (getChildMaxWidth() + SheetAccess.parentWidth(this.sideSheet)) / 2;
        }
    }
}
