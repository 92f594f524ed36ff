/*
 * Shows onboarding by hosting OnboardingContent in a ComposeView created in code, so no layout
 * file is inflated.
 */
package com.garlero.sidebyside.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingFragment : Fragment() {
    /**
     * The inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = ComposeView(requireContext()).apply {
        setContent { OnboardingContent() }
    }
}
