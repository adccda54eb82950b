package coroutineimpl;

import coroutine.Resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state machine frame of a compiled suspend function (Kotlin's ContinuationImpl). */
public abstract class SuspendFrame extends ContinuationImpl {
    protected SuspendFrame(Resumable completion) {
        super(completion);
    }
}
