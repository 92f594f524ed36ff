package app.host

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * A scrollable semantics node whose scrolling is reported to accessibility services: its scroll
 * ranges and the values they had when last reported.
 */
class HsvRectItem(val nodeId: Int, val horizontalRange: ScrollAxisRange?, val verticalRange: ScrollAxisRange?) {
    var previousX: Float? = null
    var previousY: Float? = null
}
