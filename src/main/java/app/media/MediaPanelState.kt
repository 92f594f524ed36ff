package app.media

/** What a media panel row shows: its title and whether it is selected. */
data class MediaPanelState(val title: String, val selected: Boolean = false)
