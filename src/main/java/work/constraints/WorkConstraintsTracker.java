package work.constraints;

import Y0.b_2;

import Z0.d_2;
import Z0.e_2;

import app.ui.f_2;
import app.ui.g_2;
import app.ui.h_2;

import android.content.Context;

import androidx.work.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every read and change of the controllers happens under lock.
 */
public final class WorkConstraintsTracker implements Z0.b_2 {
    public static final String TAG = o_2.f("WorkConstraintsTracker");
    public final b_2 callback;
    public final Z0.c_2[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, f1.a_2 taskExecutor, b_2 callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new Z0.c_2[]{
                new Z0.a_2((a1.a_2) h_2.h(applicationContext, taskExecutor).a_3, 0),
                new Z0.a_2((a1.b_2) h_2.h(applicationContext, taskExecutor).b, 1),
                new Z0.a_2((g_2) h_2.h(applicationContext, taskExecutor).d, 4),
                new Z0.a_2((f_2) h_2.h(applicationContext, taskExecutor).c, 2),
                new Z0.a_2((f_2) h_2.h(applicationContext, taskExecutor).c, 3),
                new e_2((f_2) h_2.h(applicationContext, taskExecutor).c),
                new d_2((f_2) h_2.h(applicationContext, taskExecutor).c)};
        this.lock = new Object();
    }

    /**
     * Returns false as soon as a controller with non-null data that passes b(data) lists the id.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (Z0.c_2 constraintController : this.controllers) {
                Object data = constraintController.b;
                if (data != null && constraintController.b(data) && constraintController.a.contains(workSpecId)) {
                    o_2.d().b(TAG, "Work " + workSpecId + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Held under lock so delivery cannot interleave with replaceWorkSpecs.
     */
    public final void b(List workSpecIds) {
        synchronized (this.lock) {
            b_2 callback = this.callback;
            if (callback != null) {
                callback.b(workSpecIds);
            }
        }
    }

    /**
     * All controllers are detached before any gets new specs, and reattached only after all have
     * them. The d checks make each detach and attach happen once per change.
     */
    public final void replaceWorkSpecs(Iterable workSpecs) {
        synchronized (this.lock) {
            for (Z0.c_2 constraintController : this.controllers) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.d(null, constraintController.b);
                }
            }
            for (Z0.c_2 constraintController : this.controllers) {
                constraintController.c(workSpecs);
            }
            for (Z0.c_2 constraintController : this.controllers) {
                if (constraintController.d != this) {
                    constraintController.d = this;
                    constraintController.d(this, constraintController.b);
                }
            }
        }
    }

    /**
     * Only controllers with ids are cleared and notified. Empty ones are left untouched.
     */
    public final void resetControllers() {
        synchronized (this.lock) {
            for (Z0.c_2 constraintController : this.controllers) {
                ArrayList workSpecIds = constraintController.a;
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
