package S0

import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection


/** layoutInput (R8 field a). */
val TextLayoutResult.a: TextLayoutInput
    get() = layoutInput

/** getBidiRunDirection(offset). */
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** getLineForOffset(offset). */
fun TextLayoutResult.f(offset: Int): Int = getLineForOffset(offset)

/** getParagraphDirection(offset). */
fun TextLayoutResult.j(offset: Int): ResolvedTextDirection = getParagraphDirection(offset)
