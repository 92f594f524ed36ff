package app.billing

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the user has premium access ([g]), as the billing SDK last reported it. */
class PremiumState(initial: Boolean) {
    @JvmField
    val g: MutableStateFlow<Boolean> = MutableStateFlow(initial)

    /** Stores the SDK's answer; [source] (what reported it) is not kept. */
    fun updateState(source: Any?, hasPremium: Boolean) {
        g.value = hasPremium
    }
}
