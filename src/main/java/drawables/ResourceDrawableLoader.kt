package drawables

/** Loads drawables of the app's resources for the stage. */
typealias ResourceDrawableLoader = app.editor2.ContextHolder
