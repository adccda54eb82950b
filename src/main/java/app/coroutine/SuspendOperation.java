package app.coroutine;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function execute, compiled to Java form; SuspendContinuation is its frame. */
public interface SuspendOperation {
    Object execute(Object input, Continuation<?> continuation);
}
