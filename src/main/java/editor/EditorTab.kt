package editor

/** The tabs of the editor's bottom panel (app.editor.bottom.EditorTab). */
typealias EditorTab = app.editor.bottom.EditorTab
