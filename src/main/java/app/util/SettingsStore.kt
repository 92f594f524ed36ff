package app.util

/** The app's settings binding of the graph. */
class SettingsStore
