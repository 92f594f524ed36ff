/*
 * Shows the splash screen by hosting SplashContent in a ComposeView, handing it the fragment's
 * context.
 */
package com.garlero.sidebyside.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class SplashFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once here so the composable holds the context captured while the fragment is
        // attached.
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                SplashContent(context)
            }
        }
    }
}
