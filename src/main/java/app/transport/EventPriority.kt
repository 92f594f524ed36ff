package app.transport

/** How soon a logged event is to be sent. */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
