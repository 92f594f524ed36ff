package state

import java.io.Serializable

/** Hears a state's values and when it is reset. */
interface StateObserver {
    fun onValue(code: Int, value: Serializable?)

    fun onReset()
}
