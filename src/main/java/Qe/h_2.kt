package Qe

/** R8 name of kotlinx.coroutines.flow.Flow, used raw (Flow<Object>). */
typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
