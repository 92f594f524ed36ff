package screen

/** What a screen lists: its title and items. */
data class ScreenData(val title: String, val items: List<Any?>)
