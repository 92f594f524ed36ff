package handlers

/** Runs [action] (kind 17: the confirmed close of the promo screen). */
class CallbackAction(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
