package producer

import androidx.datastore.core.CorruptionException

/** Produces the data that replaces a store's unreadable data (the shape of a corruption handler). */
interface DataProducer {
    /** The new data for [request]. */
    fun produce(request: CorruptionException): Any?
}
