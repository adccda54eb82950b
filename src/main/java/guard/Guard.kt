package guard

// Shapes of Firebase datatransport's SynchronizationGuard (with its CriticalSection and
// SynchronizationException), which the merged library code in app.tasks.BillingDispatcher and
// app.tasks.SyncRunnable refers to. datatransport is not served here.

/** SynchronizationGuard.CriticalSection: work run while the guard is held. */
interface GuardedWork {
    fun execute(): Any?
}

/** SynchronizationGuard: runs work exclusively. */
interface WorkGuard {
    fun runGuarded(work: GuardedWork): Any?
}

/** SynchronizationException: the guard could not be taken. */
class GuardException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
