package app.engine

import android.os.Process
import com.bumptech.glide.load.Key
import app.ui.ActionModeCallbackWrapper
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

// The pieces of Glide's engine (com.bumptech.glide.load.engine: Resource, EngineResource and its
// ResourceListener, Engine, ActiveResources' ResourceWeakReference, cleanup runnable and thread
// factory) that ActionModeCallbackWrapper's copy of ActiveResources uses. Glide keeps these
// package-private, so the copy cannot use Glide's own.

typealias Resource = com.bumptech.glide.load.engine.Resource<*>

/** Told when the last active reference to a resource is gone. */
interface ResourceListener {
    fun onResourceReleased(key: Key, resource: EngineResource)
}

/** The engine that takes released resources back into its memory cache. */
abstract class Engine : ResourceListener

/** A resource together with the key it is cached under and the listener told when it is released. */
class EngineResource(
    @JvmField val resource: Resource,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key,
    @JvmField val listener: ResourceListener,
)

/**
 * Weak reference to an active resource. A cacheable one keeps the inner resource, so the resource
 * can still go back to the memory cache once the wrapper has been collected.
 */
class ResourceReference(
    @JvmField val key: Key,
    referent: EngineResource,
    queue: ReferenceQueue<Any?>,
) : WeakReference<Any?>(referent, queue) {
    @JvmField
    val isCacheable: Boolean = referent.isMemoryCacheable

    @JvmField
    var resource: Resource? = if (isCacheable) referent.resource else null
}

/** Kind 0: takes collected references off the queue and cleans each one up, until interrupted. */
class EngineTask(@JvmField val activeResources: ActionModeCallbackWrapper, @JvmField val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val queue = activeResources.items as ReferenceQueue<Any?>
        while (!Thread.currentThread().isInterrupted) {
            try {
                activeResources.cleanupRef(queue.remove() as ResourceReference)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}

/** Background-priority thread for the reference queue cleanup. */
class EngineThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "glide-active-resources")
    }
}
