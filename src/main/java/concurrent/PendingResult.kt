package concurrent

/** A future that listeners can be added to (Guava's ListenableFuture). */
typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
