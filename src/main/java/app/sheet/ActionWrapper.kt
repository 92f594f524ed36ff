package app.sheet

/**
 * Runs the wrapped action when invoked
 */
internal class ActionWrapper(val action: () -> Unit) : () -> Unit {
    /**
     * Each call runs the action again; nothing is cached or returned.
     */
    override fun invoke() {
        action()
    }
}
