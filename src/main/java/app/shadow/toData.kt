package app.shadow

/** The stored form of this shadow. */
fun ShadowStyle.toData(): ShadowConfig = ShadowConfig(radius, offsetX, offsetY, color)
