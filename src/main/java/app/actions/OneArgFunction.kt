package app.actions

/** A callback with one argument. */
typealias OneArgFunction = (Any?) -> Unit
