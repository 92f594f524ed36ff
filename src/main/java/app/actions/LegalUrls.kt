/*
 * Holds the help-center, privacy and terms addresses, each with a default value.
 */
package app.actions

data class LegalUrls(
    val helpCenter: String = "https://app-maker.example/help",
    val privacy: String = "https://www.termsfeed.com/live/PRIVACY_POLICY_ID",
    val terms: String = "https://www.termsfeed.com/live/TERMS_ID"
)
