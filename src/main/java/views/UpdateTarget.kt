package views

/** Takes updates of a view's virtual nodes by their ids (translated text, for example). */
interface UpdateTarget {
    fun applyUpdate(virtualId: Long, value: Any?)
}
