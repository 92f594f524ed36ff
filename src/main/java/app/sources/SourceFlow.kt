package app.sources

/** An upstream flow of values. */
typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>
