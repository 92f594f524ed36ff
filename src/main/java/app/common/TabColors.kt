package app.common

/** Colours of a tab's icon and label, as packed colours: selected and not selected. */
data class TabColors(val selectedColor: Long, val unselectedColor: Long)
