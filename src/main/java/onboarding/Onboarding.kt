@file:JvmName("OnboardingKt")

package onboarding

import com.garlero.sidebyside.R

/**
 * The onboarding pages in the order they are shown: the step videos 1 to 3 (step 4 is the
 * paywall's video).
 */
@JvmField
val pages: List<OnboardingPage> = listOf(
    OnboardingPage(R.raw.step_1),
    OnboardingPage(R.raw.step_2),
    OnboardingPage(R.raw.step_3),
)
