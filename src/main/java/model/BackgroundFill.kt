package model

/** The editor's background fill: a colour, or a gradient from [color] to [secondaryColor]. */
data class BackgroundFill(val color: Int, val secondaryColor: Int? = null)
