package continuations;

import kotlin.coroutines.Continuation;

/** The continuation a suspend function resumes when it completes (Kotlin's Continuation). */
public interface Completion extends Continuation<Object> {
}
