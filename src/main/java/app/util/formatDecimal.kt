package app.util

/** The amount with two decimals ("0.10"). */
fun formatDecimal(amount: Float): String = app.editor.ui2.EditorComposables.formatDecimal(amount)
