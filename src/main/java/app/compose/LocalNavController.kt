package app.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * The NavHostController of the screen's NavHost, provided by its host (null where none is
 * provided); the media chooser opens its route on it.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }
