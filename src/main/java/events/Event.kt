package events

/** Something that happened, handed to an [EventListener]. */
interface Event
