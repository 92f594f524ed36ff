package com.garlero.sidebyside.ui.projectlist

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.cynodex.ProjectsNavHostContent

/**
 * The projects screen of ProjectsFragment: a navigation host whose start route "main" lists the
 * projects, with the media chooser and buy-now routes beside it. Back on the start route calls
 * [onClose].
 */
@Composable
fun ProjectsScreen(onClose: () -> Unit) {
    val view = LocalView.current
    val fragment = remember(view) { view.findFragment<ProjectsFragment>() }
    val projectsVm: ProjectsVM = viewModel(viewModelStoreOwner = fragment, factory = fragment.defaultViewModelProviderFactory)
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val fromNotification = fragment.arguments?.getBoolean("fromNotification") ?: false
    val builder = remember(navController, fragment, projectsVm) {
        ProjectsNavHostContent(navController, fromNotification, fragment, scope, projectsVm)
    }
    @Suppress("UNCHECKED_CAST")
    NavHost(navController, startDestination = "main", builder = builder as NavGraphBuilder.() -> Unit)
    BackHandler(enabled = navController.previousBackStackEntry == null) { onClose() }
}
