@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

import androidx.compose.ui.focus.FocusRequester

/** What an enter/exit focus handler returns: the default move, or the move cancelled. */
object FocusResult {
    /** The move was handled here (or needs nothing more): the default target. */
    @JvmField
    val Handled: FocusRequester = FocusRequester.Default

    /** Focus went to a view inside: the composition's own move is cancelled. */
    @JvmField
    val NotHandled: FocusRequester = FocusRequester.Cancel
}
