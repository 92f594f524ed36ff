package Ue

/**
 * R8 name of the IO dispatcher's class (kotlinx.coroutines.scheduling.DefaultIoScheduler, internal):
 * its public type is CoroutineDispatcher.
 */
typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
