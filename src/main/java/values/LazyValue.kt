package values

/** A binding of the object graph (javax.inject.Provider), as LazyFactory hands it out. */
typealias LazyValue = javax.inject.Provider<Any?>
