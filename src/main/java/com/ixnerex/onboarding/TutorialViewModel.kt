package com.ixnerex.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingPage

/** The onboarding pager: the pages and the one shown now. */
class TutorialViewModel : ViewModel() {
    val pages: List<OnboardingPage> = onboarding.pages

    private val _currentPage = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = _currentPage

    /** Shows the next page; returns false when the last page is already shown. */
    fun next(): Boolean {
        if (_currentPage.value >= pages.lastIndex) return false
        _currentPage.value += 1
        return true
    }
}
