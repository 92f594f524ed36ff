package app.transport

/** An event handed to the log transport: its [payload], [priority] and optional product data. */
class LogEvent(@JvmField val payload: Any?, @JvmField val priority: EventPriority, @JvmField val productData: Any?)
