package threads

/** A future completed by hand (Guava's SettableFuture). */
typealias TaskFuture = com.google.common.util.concurrent.SettableFuture<Any?>
