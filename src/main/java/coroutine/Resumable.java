package coroutine;

import kotlin.coroutines.Continuation;

/** The continuation a suspend function resumes when it completes (Kotlin's Continuation). */
public interface Resumable extends Continuation<Object> {
}
