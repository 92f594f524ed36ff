package consumers

/** Takes an int (java.util.function.IntConsumer). */
typealias IntReceiver = java.util.function.IntConsumer
