package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend functions process and step, compiled to Java form (an argument and the
 * continuation; the result, or the suspension marker). FlagContinuation and StepContinuation are
 * their frames and call them again to resume.
 */
public interface Processor {
    Object process(Object input, Continuation<?> continuation);

    Object step(Object input, Continuation<?> continuation);
}
