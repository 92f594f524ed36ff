package app.actions

/** An entry of the side menu: its icon, whether the icon takes the text color, and its title. */
typealias MenuEntry = DrawerItemData
