package app.search

/** Whether a GIF search bar's keyboard is open (see [com.giphy.sdk.ui.views.KeyboardState]). */
typealias KeyboardState = com.giphy.sdk.ui.views.KeyboardState
