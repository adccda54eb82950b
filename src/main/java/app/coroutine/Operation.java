package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function execute, compiled to Java form as a static function taking its
 * owner; ResultContinuation is its frame and calls it again to resume.
 */
public interface Operation {
    Object execute(Continuation<?> continuation);

    static Object execute(Operation owner, Continuation<?> continuation) {
        return owner.execute(continuation);
    }
}
