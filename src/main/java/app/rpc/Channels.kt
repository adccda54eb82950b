package app.rpc

import app.status.Status

// Shapes of the gRPC channel classes (io.grpc.internal.ManagedChannelImpl and its transport) that
// ActionModeCallbackWrapper's copy of UncommittedRetriableStreamsRegistry refers to. gRPC is not
// served here and the app creates none of them.

/** The channel whose streams are registered. */
abstract class ChannelOwner

/** The channel's transport, shut down with the first status once no stream is left. */
interface ChannelTransport {
    fun shutdown(status: Status)
}

abstract class ManagedChannel {
    abstract val transport: ChannelTransport
}

object CollectionFactory {
    /** A new empty set of uncommitted streams. */
    @JvmStatic
    fun newSet(): HashSet<Any?> = HashSet()
}
