package app.focus

/** The key commands of a text field, looked up by key event (null for a key with none). */
fun interface KeyBindings {
    fun lookup(event: android.view.KeyEvent): KeyBinding?
}
