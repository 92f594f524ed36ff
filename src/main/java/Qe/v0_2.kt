package Qe

/** R8 name of kotlinx.coroutines.flow.SharingStarted. */
typealias v0_2 = kotlinx.coroutines.flow.SharingStarted
