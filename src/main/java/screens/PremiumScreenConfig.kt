package screens

/** How the premium screen is shown: with its close button, and whether it opened from onboarding. */
data class PremiumScreenConfig(
    @JvmField val showClose: Boolean = true,
    @JvmField val fromOnboarding: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT = PremiumScreenConfig()
    }
}
