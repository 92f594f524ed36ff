package app.ui.common

/** Closes a screen through [onBack] ([kind] 1 names this action among the merged ones). */
class DismissAction(private val onBack: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
