package com.garlero.sidebyside.ui.splash

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import app.media.CallbackAction

/** How long the splash stays before the app routes on, in milliseconds. */
private const val SPLASH_DELAY_MS = 1500L

/**
 * Shows the splash and then routes on: CallbackAction kind 16 (built from the fragment's
 * ComposeView) stores TUTORIAL_SHOWN_KEY and opens onboarding on the first launch, and opens the
 * projects screen on every later one.
 */
@Composable
fun SplashContent(context: Context) {
    val view = LocalView.current
    val action = remember(view, context) { CallbackAction(composeViewOf(view), context) }
    com.facebook.imagepipeline.nativecode.c_2.j(SPLASH_DELAY_MS, action, currentComposer, 0)
}

/** The ComposeView that hosts [view] (the view itself or its nearest such ancestor). */
private fun composeViewOf(view: View): ComposeView {
    var current: Any? = view
    while (current != null) {
        if (current is ComposeView) return current
        current = (current as? View)?.parent
    }
    throw IllegalStateException("SplashContent is not hosted in a ComposeView")
}
