package text

/** The value of a text field: its text, selection and composition. */
typealias EditValue = androidx.compose.ui.text.input.TextFieldValue
