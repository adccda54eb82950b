package transport

import rpc.RpcMetadata
import rpc.RpcStatus
import java.util.IdentityHashMap
import java.util.concurrent.ScheduledExecutorService

// Shapes of the gRPC-java internals (ClientStreamListener and its RpcProgress,
// AbstractClientStream.TransportState, DelayedStream.DelayedStreamListener, RetriableStream,
// SharedResourceHolder with its Instance and Resource) that the merged branches 1-4 of
// app.work.runner.TaskRunnable refer to. gRPC is not served here and the app creates none of them.

/** ClientStreamListener.RpcProgress: how far a call got before it closed. */
enum class CloseProgress {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED,
}

/** ClientStreamListener: hears that a call closed. */
interface StreamListener {
    fun closed(status: RpcStatus, progress: CloseProgress, trailers: RpcMetadata)
}

/** AbstractClientStream.TransportState: closes its listener once. */
abstract class StreamState {
    abstract fun closeListener(status: RpcStatus, progress: CloseProgress, trailers: RpcMetadata)
}

/** DelayedStream.DelayedStreamListener: hands calls on to the real listener. */
abstract class DelayedListener(@JvmField val listener: StreamListener)

/** RetriableStream: a call that may be retried; closed once its listener is told. */
abstract class RetryingStream(@JvmField val listener: StreamListener) {
    @JvmField
    var isClosed: Boolean = false
}

/** SharedResourceHolder.Resource: makes and closes one shared instance. */
interface SharedResource {
    fun close(instance: Any?)
}

/** SharedResourceHolder.Instance: a shared instance with its reference count. */
abstract class SharedInstance {
    @JvmField
    var refCount: Int = 0
}

/** SharedResourceHolder: the shared instances, closed by the destroyer once unused. */
abstract class SharedResourcePool {
    @JvmField
    val instances: IdentityHashMap<SharedResource, SharedInstance> = IdentityHashMap()

    @JvmField
    var destroyer: ScheduledExecutorService? = null
}
