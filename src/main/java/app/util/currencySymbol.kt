package app.util

/** Symbol of the ISO 4217 currency code, or the code itself when it has no known symbol. */
fun currencySymbol(code: String?): String = app.viewmodel.ComposeUtils.currencySymbol(code)
