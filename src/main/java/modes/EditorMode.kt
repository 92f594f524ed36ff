package modes

/** The active tool of the editor (see app.tools.ToolMode). */
typealias EditorMode = app.tools.ToolMode
