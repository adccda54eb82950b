package suspension;

import continuations.Completion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state machine frame of a compiled suspend function (Kotlin's ContinuationImpl). */
public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(Completion completion) {
        super(completion);
    }
}
