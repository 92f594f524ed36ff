package be

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/** The lifecycle of a view model component; a() tells its listeners that it was cleared. */
class i {
    val lifecycle = RetainedLifecycleImpl()

    fun a() = lifecycle.dispatchOnCleared()
}
