package app.focus

/** Which selection handles of a text field show: none, the selection's two, or the cursor's. */
enum class HandleVisibility {
    None,
    Selection,
    Cursor,
}
