package hd

/** R8 name of kotlinx.coroutines.CoroutineScope. */
typealias m0_2 = kotlinx.coroutines.CoroutineScope
