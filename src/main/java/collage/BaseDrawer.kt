package collage

/** collage.Drawer under another name. */
typealias BaseDrawer = Drawer
