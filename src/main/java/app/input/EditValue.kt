package app.input

import androidx.compose.ui.text.AnnotatedString

/**
 * The value of a text field (Compose's TextFieldValue) with its ranges packed as TextRange packs
 * them (start in the high 32 bits, end in the low 32): the text, the selection, and the
 * composition of the input method, if any.
 */
class EditValue(val text: AnnotatedString, val selection: Long, val composition: Long?)
