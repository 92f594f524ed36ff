// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): whether the soft keyboard of a
// search bar is open.
package com.giphy.sdk.ui.views

enum class KeyboardState {
    OPEN,
    CLOSED,
}
