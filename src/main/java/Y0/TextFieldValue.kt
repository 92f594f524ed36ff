package Y0

/** Name of androidx.compose.ui.text.input.TextFieldValue in package Y0. */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
