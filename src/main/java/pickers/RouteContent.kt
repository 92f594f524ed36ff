package pickers

/** Content of the editor's picker routes (sticker categories, stickers, music), by index. */
typealias RouteContent = app.ui.buy.NavDestinationContent
