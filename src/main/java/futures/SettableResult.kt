package futures

/** A future whose result is set by hand (WorkManager's SettableFuture). */
typealias SettableResult = androidx.work.impl.utils.futures.SettableFuture<Any?>
