package drawing

/** Invented name of the app's frame drawer interface, app.render.DataHolder. */
typealias DataHolder = app.render.DataHolder
