package Ad

/** A click action that runs [action] (kind 18 of the R8-shared action class). */
class d_2(private val kind: Int, private val action: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = action.invoke()
}
