package app.ui.compose

import androidx.compose.runtime.MutableState

/** The text of a search field and whether a search is running. */
class SearchFieldValue(val query: MutableState<String>, val searching: Boolean)
