package producer

/** Produces the data that replaces a store's unreadable data (the shape of a corruption handler). */
interface DataProducer {
    /** The new data for [request]. */
    fun produce(request: ProduceRequest): Any?
}
