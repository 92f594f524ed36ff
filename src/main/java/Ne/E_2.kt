package Ne

/** R8 name of kotlinx.coroutines.CoroutineStart. */
typealias E_2 = kotlinx.coroutines.CoroutineStart
