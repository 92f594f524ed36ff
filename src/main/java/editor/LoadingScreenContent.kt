/*
 * Shows a loading indicator in a column scope by calling LoadingIndicatorKt.LoadingIndicator
 * directly with the current composer and a zero argument.
 */
package editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose2.LoadingIndicatorKt

class LoadingScreenContent {
    @Composable
    fun ColumnScope.content(index: Int) {
        LoadingIndicatorKt.LoadingIndicator(currentComposer, 0)
    }
}
