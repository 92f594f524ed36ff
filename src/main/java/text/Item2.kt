package text

/** A click handler that a semantics click action runs. */
typealias Item2 = () -> Any?
