package app.values

/** The range of item indices near the visible ones. */
typealias Dependency = IntRange
