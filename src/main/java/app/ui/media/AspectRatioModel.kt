package app.ui.media

/** An aspect ratio offered by the editor: its title, icon and the resolution it selects. */
typealias AspectRatioModel = AspectRationModel
