package actions

/** Handles an action of the editor bar (the current editor state is handed over). */
fun interface ActionHandler {
    fun handle(state: Any?)
}
