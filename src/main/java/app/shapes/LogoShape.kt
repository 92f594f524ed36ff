package app.shapes

/** The shape a logo is cropped to. */
typealias LogoShape = app.logo.CropShape
