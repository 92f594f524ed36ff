package transition

/** Hears that a special effect has completed. */
fun interface OperationHandler {
    fun onComplete(operation: Operation)
}
