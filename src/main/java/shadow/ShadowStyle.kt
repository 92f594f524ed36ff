package shadow

/** A text shadow (see [app.shadow.ShadowStyle]). */
typealias ShadowStyle = app.shadow.ShadowStyle
