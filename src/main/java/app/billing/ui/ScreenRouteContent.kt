/*
 * Renders the body of one navigation route, picked by kind, from two untyped captures whose
 * meaning changes per kind: a config state and back action, a nav controller and projects view
 * model, logo screens, a media picker, or an item cell. invoke wraps Content in a composable
 * lambda and runs it with the caller's composer, and Content casts the captures to whatever its
 * branch needs. Some branches fetch Hilt view models from the view tree's owner instead of the
 * default owner.
 */
package app.billing.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.actions.SelectionCallback
import app.common.VideoItem2
import app.ui.compose.ComposeLambda
import app.config.ConfigScreenState
import app.logo.LogoScreenVM
import app.logo.handleLogoEffects
import app.logo.style.LocalLogoStyle
import app.logo.style.LogoStyle
import app.logo.ui.LogoChooseContent
import app.logochoose.LogoChooseScreen
import app.media.MediaNavAction
import app.media.MediaPickedAction
import app.media.SingleMediaPickedAction
import app.mediapicker.MediaPickerScreen
import app.projects.ProjectsViewModel
import app.screens.MediaGridPicker
import app.cynodex.ProjectsScreen
import app.ui.buy.NavigationAction
import render.SwitchInvoker
import app.ui.items.ItemCell
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.choosemedia.ui.SelectMediaVM
import com.garlero.sidebyside.R
import Q.a
import Q.c
import Q.g

class ScreenRouteContent(val showConfigScreen: Any?, val kind: Int, val showPurchaseScreen: Any?) :
    (Any?, Any?, Composer, Int) -> Unit {

    // The route's content lambda, lowered: runs Content in the caller's composer.
    override fun invoke(receiver: Any?, args: Any?, composer: Composer, changed: Int) {
        // Both arguments are asserted non-null here, so a null throws before any branch runs, even
        // in branches that never read them.
        val body: @Composable () -> Unit = { Content(receiver!!, args!!) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * receiver is read by no branch, and args is read only by branch 1, as a NavBackStackEntry.
     */
    @Composable
    fun Content(
        receiver: Any,
        args: Any
    ) {
        // Each branch casts showConfigScreen and showPurchaseScreen to its own types, and the
        // roles swap: the nav controller is the first capture in branch 1 but the second in
        // branches 2 to 4. A route built with mismatched captures throws ClassCastException.
        when (kind) {
            0 -> {
                com.bumptech.glide.e_2.g(
                    showConfigScreen as ConfigScreenState,
                    showPurchaseScreen as SwitchInvoker
                )
            }
            1 -> {
                val arguments = (args as NavBackStackEntry).arguments
                // A missing arguments bundle gives false, and so does a bundle without the key,
                // because getBoolean defaults to false.
                val premiumContentRequested = arguments?.getBoolean("premiumContentRequested") ?: false
                val projectsViewModel = showPurchaseScreen as ProjectsViewModel
                ProjectsScreen(
                    showConfigScreen as NavHostController,
                    premiumContentRequested,
                    projectsViewModel,
                    null
                )
            }
            2 -> {
                // This uses hiltViewModel's default owner, unlike the view-tree-scoped models in
                // branches 3 and 4.
                val logoScreenVM: LogoScreenVM = hiltViewModel()
                LogoChooseScreen(
                    NavigationAction(showPurchaseScreen as NavHostController, 7),
                    null,
                    showConfigScreen as LogoChooseVM,
                    logoScreenVM
                )
            }
            3 -> {
                val vm: LogoChooseVM = hiltViewModel()
                // the share model is scoped to the view tree owner, not the nav entry
                val shareLogoVM: ShareLogoVM =
                    hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
                // This nested controller is remembered across recompositions and kept separate
                // from the outer controller, which handles effects and is passed alongside it.
                val logoNavController = rememberNavController()
                // One picked image (its uri) becomes the logo's source; the edit route opens.
                val launcher = rememberLauncherForActivityResult(
                    a2.I_2(0),
                    ComposeLambda(vm, 12, logoNavController) as (Any?) -> Unit
                )
                val navController = showPurchaseScreen as NavHostController
                // Keyed on Unit, the effect handler starts once when the route enters composition
                // and is cancelled when it leaves, and recomposition does not restart it.
                LaunchedEffect(Unit) {
                    handleLogoEffects(vm, shareLogoVM, navController)
                }
                // A null capture is allowed and selects the fallback below, but a non-null capture
                // of another type throws.
                val style = showConfigScreen as LogoStyle?
                // without a given style one is built from the current theme colors
                val providedStyle = style?.let { LocalLogoStyle provides it }
                    ?: LocalLogoStyle provides LogoStyle(
                        Q.T.a.current.a(),
                        Q.T.a.current.a(),
                        Q.T.a.current.a(),
                        Q.T.a.current.g(),
                        Q.T.a.current.c(),
                        R.drawable.ic_empty
                    )
                // LogoChooseContent and everything under it read the chosen style through
                // LocalLogoStyle.
                CompositionLocalProvider(providedStyle) {
                    LogoChooseContent(
                        logoNavController,
                        vm,
                        shareLogoVM,
                        showPurchaseScreen as NavHostController,
                        launcher
                    )
                }
            }
            4 -> {
                Box(C.d_2.j(Modifier)) {
                    // As with the share model, checkNotNull throws IllegalStateException when the
                    // view has no view-tree owner.
                    val vm: SelectMediaVM =
                        hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
                    val navController = showPurchaseScreen as NavHostController
                    // Back presses use MediaNavAction kind 0, while the full picker below passes
                    // kind 1 for its navigation action.
                    BackHandler(onBack = MediaNavAction(navController, vm, 0))
                    // In picker mode a compact picker is shown; otherwise the full picker screen
                    // gets the selection, the options and the snackbar host from the first
                    // capture.
                    if (vm.pickerMode) {
                        // A maxCount above 1 uses the grid; 1 or less, including 0, uses the
                        // single-pick picker.
                        if (vm.maxCount > 1) {
                            MediaGridPicker(
                                C.d_2.h(Modifier),
                                vm.maxCount,
                                vm.media,
                                null,
                                null,
                                MediaPickedAction(navController, vm, 0)
                            )
                        } else {
                            com.facebook.imagepipeline.nativecode.b_2.i(
                                SingleMediaPickedAction(vm, navController),
                                media = vm.media
                            )
                        }
                    } else {
                        MediaPickerScreen(
                            null,
                            vm.media,
                            MediaPickedAction(navController, vm, 1),
                            MediaNavAction(navController, vm, 1),
                            SelectionCallback(8),
                            vm.selection,
                            true,
                            vm.options,
                            vm.maxCount,
                            vm.selectedOption,
                            null,
                            false,
                            showConfigScreen as androidx.compose.material.SnackbarHostState
                        )
                    }
                }
            }
            else -> {
                val modifier = androidx.compose.foundation.layout.c_2.m(Modifier, 56)
                val callback = showConfigScreen as Function1<*, *>
                // The key is only the callback, so the handler is rebuilt only when a different
                // callback is captured; a new MutableState alone keeps the first one.
                val onClick = remember(callback) {
                    VideoItem2(callback, 18, showPurchaseScreen as MutableState<*>)
                }
                ItemCell(modifier, "", false, onClick)
            }
        }
    }
}
