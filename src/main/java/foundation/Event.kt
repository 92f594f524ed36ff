package foundation

/** The event that a slot records together with its handle (see ItemInfo); nothing reads its members here. */
interface Event
