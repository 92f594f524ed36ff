package render

import handlers.EventRelay

/** A video processing session: [relay] takes what it reports to its listeners. */
class Session(val relay: EventRelay)
