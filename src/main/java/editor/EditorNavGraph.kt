/*
 * Builds the editor's navigation graph. The function captures view models, callbacks and premium
 * state, and returns a NavGraphBuilder extension that registers each editor route when it is run.
 * Most routes wrap a callable content class (ComposableScreenBuilder, EditorRouteContent,
 * ResultScreenContent, MainEditorContent) whose invoke takes the animated scope and the back-stack
 * entry; RouteContent instances are instead cast straight to the content type. Rendering leads to
 * the result through EditorRouteContent mode 0, which navigates to Editor.Result once the render
 * state is finished.
 */
package editor

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import args.ArgumentSetup
import background.addChooseLogoRoute
import com.garlero.apphudbuy.rateus.RateUsVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.ixnerex.fontly.FontsVM
import common.BuilderSetup
import editormain.MainEditorContent
import pickers.RouteContent
import rating.RateUsTrigger
import routes.addCommonScreens
import stickers.StickerLoader
import usecase.GetSongByIdUseCase

fun EditorNavGraph(
    navController: NavHostController,
    editorVM: OddyEditorVM,
    fontsVM: FontsVM,
    getSongByIdUseCase: GetSongByIdUseCase,
    stickerLoader: StickerLoader,
    sheetHeight: Float,
    onClose: () -> Unit,
    snackbarHostState: SnackbarHostState,
    renderingContent: @Composable (Int) -> Unit,
    isSubscribed: Boolean,
    subscribe: () -> Unit,
    buyContent: @Composable () -> Unit,
    isUserPremium: State<Boolean>,
    premiumFeatureHandler: State<Any?>,
    context: Activity,
    rateUsTrigger: RateUsTrigger,
    rateUsVm: RateUsVM,
    buyNow: @Composable (NavHostController, Boolean, @Composable () -> Unit, @Composable () -> Unit) -> Unit
): NavGraphBuilder.() -> Unit {
    // Nothing is registered at this point; the composable calls run only when the returned lambda
    // is invoked on a NavGraphBuilder.
    return {
        composable("select_sticker.categories", content = RouteContent(navController, 1) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // The {categoryId} placeholder must match the navArgument name so that the path value
        // reaches the back-stack entry's arguments.
        composable(
            "select_sticker.stickers/{categoryId}",
            arguments = listOf(navArgument("categoryId", ArgumentSetup(1))),
            content = RouteContent(navController, 2) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // The .let adapts a two-parameter callable to the receiver-style content lambda: this is
        // the AnimatedContentScope and entry is the back-stack entry. The same adapter is repeated
        // for the other class-based routes below.
        composable(
            "Editor.Main",
            content = MainEditorContent(editorVM, onClose, sheetHeight, navController, fontsVM).let { main -> { entry -> main(this, entry) } }
        )
        composable("feature_select_music", content = RouteContent(navController, 3) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        addCommonScreens(navController, snackbarHostState)
        // Mode 0 selects the background-sheet branch of ComposableScreenBuilder, and the giphy
        // route below passes 1 for the sticker chooser.
        composable("Editor.SelectBackground", content = ComposableScreenBuilder(editorVM, navController, 0).let { screen -> { entry -> screen(this, entry) } })
        // EditorRouteContent mode 0 hands renderingContent the progress as a whole percentage and
        // navigates to Editor.Result when rendering finishes.
        composable(
            "Editor.Rendering",
            content = EditorRouteContent(editorVM, renderingContent, navController, 0).let { route -> { entry -> route(this, entry) } }
        )
        composable(
            "Editor.Result",
            content = ResultScreenContent(
                editorVM,
                isSubscribed,
                subscribe,
                buyContent,
                isUserPremium,
                navController,
                premiumFeatureHandler,
                context,
                rateUsTrigger,
                rateUsVm
            ).let { screen -> { entry -> screen(this, entry) } }
        )
        addChooseLogoRoute(navController, null)
        composable("giphy", content = ComposableScreenBuilder(editorVM, navController, 1).let { screen -> { entry -> screen(this, entry) } })
        // This four-argument constructor selects mode 1. That mode reads premiumContentRequested
        // from the entry's arguments and falls back to false when they are absent.
        composable(
            "Editor.buynow/{premiumContentRequested}",
            arguments = listOf(navArgument("premiumContentRequested", BuilderSetup(11))),
            content = EditorRouteContent(editorVM, navController, buyContent, buyNow).let { route -> { entry -> route(this, entry) } }
        )
    }
}
