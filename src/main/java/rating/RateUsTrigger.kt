package rating

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Asks for the rate-us dialog: a save or share sets the flag, and the rate-us view model
 * observes [events].
 */
class RateUsTrigger {
    val events: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The same flag, as the share action sets it. */
    val trigger: MutableStateFlow<Boolean> get() = events

    /** The same flag, as the save action sets it. */
    val shouldShow: MutableStateFlow<Boolean> get() = events

    fun enable() {
        events.value = true
    }
}
