package app.actions

/** A callback without arguments. */
typealias NoArgAction = () -> Unit
