package com.garlero.sidebyside.ui.projectlist

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.compose.LocalNavController
import app.cynodex.ProjectsNavHostContent
import app.ui.compose2.ScreenContent
import activity.ActivityLocals

/**
 * The projects screen of ProjectsFragment, in the app theme with the home screen's locals
 * (ScreenContent kind 2): a navigation host whose start route "main" lists the projects, with the
 * media chooser and buy-now routes beside it. Back on the start route calls [onClose].
 */
@Composable
fun ProjectsScreen(onClose: () -> Unit) {
    val view = LocalView.current
    val fragment = remember(view) { view.findFragment<ProjectsFragment>() }
    val projectsVm: ProjectsVM = viewModel(viewModelStoreOwner = fragment, factory = fragment.defaultViewModelProviderFactory)
    val navController = rememberNavController()
    // The projects screen's main scope (ProjectsNavHostContent.mainScope): opening a project resumes on the main thread.
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    val fromNotification = fragment.arguments?.getBoolean("fromNotification") ?: false
    val builder = remember(navController, fragment, projectsVm) {
        ProjectsNavHostContent(navController, fromNotification, fragment, scope, projectsVm)
    }
    val body: @Composable () -> Unit = {
        // The media chooser (rememberMediaChooser) navigates to its route on this controller.
        CompositionLocalProvider(LocalNavController provides navController, ActivityLocals.LocalActivity provides fragment.requireActivity()) {
            @Suppress("UNCHECKED_CAST")
            NavHost(navController, startDestination = "main", builder = builder as NavGraphBuilder.() -> Unit)
        }
    }
    val content = g0.b_2.c(0x3a1c0d5, body, currentComposer)
    val themed = remember(content) { ScreenContent(content, 2) }
    @Suppress("UNCHECKED_CAST")
    (themed as @Composable () -> Unit)()
    val currentEntry = navController.currentBackStackEntryAsState().value
    BackHandler(enabled = currentEntry == null || navController.previousBackStackEntry == null) { onClose() }
}
