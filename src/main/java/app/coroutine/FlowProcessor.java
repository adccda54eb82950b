package app.coroutine;

import kotlin.coroutines.Continuation;

/** Owner of the suspend function collect, compiled to Java form; FlowContinuation is its frame. */
public interface FlowProcessor {
    Object collect(Object input, Continuation<?> continuation);
}
