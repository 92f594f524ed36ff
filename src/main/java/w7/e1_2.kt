package w7

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The measurement service host: [F] is its component, created once the host started. */
class e1_2 {
    @JvmField
    var F: t_2? = null

    @JvmField
    var started: Boolean = false

    /** Throws when the host is used before it started. */
    fun b0() {
        check(started) { "Measurement host not started" }
    }

    companion object {
        /** Throws when [component] has not been created yet. */
        @OptIn(ExperimentalContracts::class)
        @JvmStatic
        fun y(component: t_2?) {
            contract { returns() implies (component != null) }
            checkNotNull(component) { "Component not created" }
        }
    }
}
