package inject

/** A binding of the object graph: get() builds or fetches its instance. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
