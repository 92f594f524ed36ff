package app.sheet

/**
 * The callback that is left in place after a purchase callback has fired: it does nothing, so the
 * purchase callback runs at most once. [kind] is always 8.
 */
class BackgroundSheetHolder(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
