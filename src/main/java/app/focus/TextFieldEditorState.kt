package app.focus

import androidx.compose.ui.text.input.OffsetMapping


/** The offset in the transformed text of [offset] in the original text. */
fun OffsetMapping.mapOffset(offset: Int): Int = originalToTransformed(offset)
