package app.navigation

/** androidx.navigation.NavController (see app.ui.util4.NavController for the static navigate form). */
typealias NavController = app.ui.util4.NavController
