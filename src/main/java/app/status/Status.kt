package app.status

// Shape of io.grpc.Status (the result a call or channel ends with). gRPC is not served here.
abstract class Status
