package producer

/** Why new data must be produced: the store's data could not be read (DataStore's CorruptionException). */
typealias ProduceRequest = androidx.datastore.core.CorruptionException
