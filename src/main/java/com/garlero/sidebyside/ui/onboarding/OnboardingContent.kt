package com.garlero.sidebyside.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.media.ScreenContentLambda

/**
 * The onboarding screen of OnboardingFragment: the app theme around the onboarding navigation
 * (ScreenContentLambda kind 5, with the fragment and the compose view), whose pages end on
 * the projects screen or, for a non-premium user with show_buynow_after_onboarding on, the paywall.
 */
@Composable
fun OnboardingContent() {
    val view = LocalView.current
    val fragment = remember(view) { view.findFragment<OnboardingFragment>() }
    val content = remember(fragment, view) { ScreenContentLambda(fragment, 5, view) }
    (content as @Composable () -> Unit)()
}
