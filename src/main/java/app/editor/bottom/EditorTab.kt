package app.editor.bottom

/** The open tab of the editor's bottom panel; NONE when it shows only the toolbar. */
enum class EditorTab {
    NONE,
    LAYOUT,
    SETTINGS,
    ADD,
    MUSIC,
    DURATION,
    OPACITY,
    COLOR,
    CLIP,
    BEND,
    MASK,
    BRUSH;

    /** Tapping the open tab's button closes it; any other tab opens instead. */
    fun switch(tab: EditorTab): EditorTab = if (this == tab) NONE else tab
}
