package text

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue(text, selection) in the lowered form with Kotlin's default mask: bit 1 set gives
 * the text its default "", bit 2 the selection its default (TextRange.Zero); [selection] is a
 * packed TextRange (start high, end low).
 */
fun TextValue(text: String?, defaults: Int, selection: Long): TextFieldValue = TextFieldValue(
    if (defaults and 1 != 0 || text == null) "" else text,
    if (defaults and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
)
