package e9

import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest state ([c]) that its flow delivered. */
class C_2 {
    @JvmField
    val c: AtomicReference<n_2?> = AtomicReference(null)
}
