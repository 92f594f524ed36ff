package colors

/** A collage background colour picked from the palette: a colour or a two-stop gradient. */
typealias BackgroundColor = app.model.ColorPalette
