package rpc

// Shapes of io.grpc.Status and io.grpc.Metadata, which the merged gRPC branches of
// app.work.runner.TaskRunnable pass along. gRPC is not served here and the app creates none.

/** The status a call ends with. */
abstract class RpcStatus

/** The trailers a call ends with. */
abstract class RpcMetadata
