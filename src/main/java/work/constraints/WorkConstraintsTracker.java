/*
 * Combines seven constraint controllers into one yes-or-no answer per work id: charging, battery
 * not low, storage not low, network connected, unmetered, not roaming and metered. Changes are
 * passed on to a WorkConstraintsCallback. replaceWorkSpecs hands the current work specs to every
 * controller, and the controllers call back into onConstraintMet or onConstraintNotMet when their
 * view changes. Every method after the constructor takes the same lock, so queries, deliveries and
 * replacements do not interleave.
 */
package work.constraints;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    /**
     * The order affects only logging: areConstraintsMet names the first controller, in this order,
     * that constrains the id.
     */
    public final ConstraintController<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController<?>[]{
                new BatteryChargingController(applicationContext, taskExecutor),
                new BatteryNotLowController(applicationContext, taskExecutor),
                new StorageNotLowController(applicationContext, taskExecutor),
                new NetworkConnectedController(applicationContext, taskExecutor),
                new NetworkUnmeteredController(applicationContext, taskExecutor),
                new NetworkNotRoamingController(applicationContext, taskExecutor),
                new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            // An id is met only when no controller constrains it; the first controller that does
            // ends the check with false.
            for (ConstraintController<?> constraintController : this.controllers) {
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * A constraint became met for these ids: the ids whose every constraint is met now go to the
     * callback, under lock like the other deliveries.
     */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            ArrayList<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // areConstraintsMet takes the same lock again, which Java allows because the
                // thread already holds it.
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, "Constraints met for " + workSpecId);
                    unconstrained.add(workSpecId);
                }
            }
            // The callback gets the filtered list even when it is empty, and a null callback drops
            // the delivery.
            WorkConstraintsCallback callback = this.callback;
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrained);
            }
        }
    }

    public final void onConstraintNotMet(List workSpecIds) {
        synchronized (this.lock) {
            WorkConstraintsCallback callback = this.callback;
            // Ids are passed on unfiltered, since one unmet constraint is enough for every one of
            // them.
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public final void replaceWorkSpecs(Iterable workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.controllers) {
                // Callbacks are detached first, so no controller calls back into this tracker
                // while the controllers are part way through taking the new specs; they are
                // attached again once every controller holds them.
                constraintController.setCallback(null);
            }
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.replace(workSpecs);
            }
            for (ConstraintController<?> constraintController : this.controllers) {
                constraintController.setCallback(this);
            }
        }
    }

    public final void resetControllers() {
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.controllers) {
                // Each controller is reset under the lock, so a reset cannot overlap a replacement
                // or a delivery.
                constraintController.reset();
            }
        }
    }
}
