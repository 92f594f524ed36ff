package editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.compose2.LoadingIndicator

class LoadingScreenContent {
    @Composable
    fun ColumnScope.content(index: Int) {
        LoadingIndicator()
    }
}
