package app.logo

/** The look of the choose-logo screen (colours and empty image), as the route reads it. */
typealias ChooseLogoAppearance = app.logo.style.LogoStyle
