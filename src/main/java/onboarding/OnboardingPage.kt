package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One onboarding page: its title, text and picture. */
data class OnboardingPage(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
)
