package onboarding

import androidx.annotation.RawRes

/** One onboarding page: the video that shows the step. */
data class OnboardingPage(
    @RawRes val video: Int,
)
