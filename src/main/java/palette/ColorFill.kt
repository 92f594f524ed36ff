package palette

/** A fill color: solid or a two-stop gradient (app.model.ColorPalette). */
typealias ColorFill = app.model.ColorPalette
