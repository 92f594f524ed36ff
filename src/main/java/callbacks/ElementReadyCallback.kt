package callbacks

/** Called with a finished text element and the chosen icon (or null). */
typealias ElementReadyCallback = (Any?, Any?) -> Any?
