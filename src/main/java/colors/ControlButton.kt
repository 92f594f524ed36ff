package colors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.download.FilteredMediaCollector

object ControlButton {

    /**
     * The colors page of the chooser: the solid colors on one row and the gradients on the next
     * (see FilteredMediaCollector); a tapped palette goes to onSelect.
     */
    @Composable
    fun ColorPalette(onSelect: (Any?) -> Any?) {
        val pick: Function1<Any?, Any?> = onSelect
        Column(modifier = Modifier.fillMaxSize()) {
            @Suppress("UNCHECKED_CAST")
            (FilteredMediaCollector(0, pick) as @Composable () -> Unit).invoke()
            @Suppress("UNCHECKED_CAST")
            (FilteredMediaCollector(1, pick) as @Composable () -> Unit).invoke()
        }
    }
}
