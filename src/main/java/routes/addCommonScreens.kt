package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.editor.ui2.EditorComposables
import app.ui.buy.NavDestinationContent

/** Routes every editor graph has: the promotional buy-now screen and the media chooser. */
fun NavGraphBuilder.addCommonScreens(navController: NavHostController, snackbarHostState: SnackbarHostState) {
    composable("buynowpromo", content = NavDestinationContent(navController, 0) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    // The chooser's snackbars go to a host of its own (the editor's host is a material3 one).
    EditorComposables.addChooseMediaRoute(this, navController, androidx.compose.material.SnackbarHostState())
}
