package ve

/**
 * R8 name of kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the stdlib):
 * `a_2.COROUTINE_SUSPENDED` is the marker a suspending call returns when it suspends.
 */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
