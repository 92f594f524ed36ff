package keys

/** The type of a key event as compose's KeyEventType holds it raw. */
object KeyUtil {
    /** 2 KeyDown, 1 KeyUp, 0 Unknown. */
    @JvmStatic
    fun getType(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
