@file:JvmName("OnboardingKt")

package onboarding

import com.garlero.sidebyside.R

/** The onboarding pages in the order they are shown. */
@JvmField
val pages: List<OnboardingPage> = listOf(
    OnboardingPage(R.string.onboarding_title_1, R.string.onboarding_text_1, R.drawable.onboarding_1),
    OnboardingPage(R.string.onboarding_title_2, R.string.onboarding_text_2, R.drawable.onboarding_2),
    OnboardingPage(R.string.onboarding_title_3, R.string.onboarding_text_3, R.drawable.onboarding_3),
)
