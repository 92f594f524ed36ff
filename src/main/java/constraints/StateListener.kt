package constraints

/**
 * Watches one constraint for the work that needs it (WorkManager's ConstraintController): told
 * each new state of the constraint's tracker, it tells [callback] whether the constraint is met.
 */
abstract class StateListener(var callback: Callback?) {
    /** The tracker's last state. */
    var currentValue: Any? = null

    /** Whether the tracker's state [value] means the constraint is not met. */
    abstract fun isConstrained(value: Any?): Boolean

    /** Tells [callback] whether the constraint is met in state [value] (an unknown state is not). */
    fun update(callback: Callback?, value: Any?) {
        if (callback == null) return
        if (value == null || isConstrained(value)) callback.onConstraintNotMet() else callback.onConstraintMet()
    }

    interface Callback {
        fun onConstraintMet()

        fun onConstraintNotMet()
    }
}
