/*
 * Continuation frame for SuspendOperation.execute. On resume it stores the delivered result, flags
 * label, and calls execute again with itself, so the operation can continue from the label it
 * saved before suspending.
 */
package app.coroutine;

import coroutine.Resumable;
import coroutineimpl.SuspendFrame;

public final class SuspendContinuation extends SuspendFrame {
    public final SuspendOperation caller;
    public SuspendOperation owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendOperation operation, Resumable completion) {
        super(completion);
        this.caller = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks that the call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.caller.execute(null, this);
    }
}
