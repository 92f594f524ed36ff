package textedit.ui

import androidx.compose.runtime.MutableState

/**
 * Reads the editor's current text settings as a [TextEditorConfig]: the typeface path, text size,
 * letter spacing, line spacing and stroke width states, in that order. [kind] 1 is the only kind
 * built; reading it inside snapshotFlow makes the flow emit whenever one of the states changes.
 */
class FontListSupplier(
    private val typefacePathState: MutableState<*>,
    private val textSizeState: MutableState<*>,
    private val letterSpacingState: MutableState<*>,
    private val lineSpacingState: MutableState<*>,
    private val strokeWidthState: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = TextEditorConfig(
        typefacePath = typefacePathState.value as String?,
        textSize = (textSizeState.value as Number).toFloat(),
        letterSpacing = (letterSpacingState.value as Number).toFloat(),
        lineSpacing = (lineSpacingState.value as Number).toInt(),
        strokeWidth = (strokeWidthState.value as Number).toFloat(),
    )
}
