/*
 * Supplies the content of a navigation destination as a function object whose parameters are a
 * composable route body's, with the composer and change flags spelled out. `invoke` runs `Content`
 * inside the caller's composer. `Content` picks one of four screens by the `destination` integer:
 * 0 shows the buy screen, 1 sticker selection, 2 a sticker category read from the back-stack
 * arguments, and any other value music selection. Each branch obtains its view model through Hilt
 * from the `ViewModelStoreOwner` attached to the hosting view, so branches that use the same view
 * model type share one instance per owner.
 */
package app.ui.buy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.callbacks.SelectionAction
import app.ui.common.DismissAction
import app.ui.music.SelectMusicScreen
import app.ui.navigation.NavigateAction
import app.ui.premium.PremiumContentAction
import app.ui.stickercategory.StickerCategoryScreen
import app.ui.stickers.SelectStickerScreen
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.staticsticker.ui.SelectStickerVM

// Content of a navigation destination, chosen by the destination index.
class NavDestinationContent(
    val navigator: NavController,
    val destination: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    // The route's content lambda, lowered: runs Content in the caller's composer.
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The cast depends on a parameterless composable lambda being callable as `(Composer, Int)
        // -> Unit`; the incoming `changed` flags are not forwarded, and 0 is passed instead.
        val body: @Composable () -> Unit = { Content(scope, backStackEntry) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (destination) {
            0 -> {
                // View models are scoped to the owner attached to the hosting view
                val vm = hiltViewModel<BuyNowRequestPremiumContentVM>(
                    checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
                )
                // The same `onBack` is passed to both callbacks; `remember(onBack)` builds a new
                // `DismissAction` only when `onBack` is not equal to the previous key.
                val onBack = NavigationAction(navigator, 0)
                BuyScreenDefaults.BuyScreen(
                    Modifier.fillMaxSize(1.0f).systemBarsPadding(),
                    PremiumContentAction(onBack, 2, vm),
                    remember(onBack) { DismissAction(onBack, 1) },
                    currentComposer,
                    0
                )
            }
            1 -> {
                val vm = hiltViewModel<SelectStickerVM>(
                    checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
                )
                SelectStickerScreen(NavigationAction(navigator, 8), NavigateAction(navigator, 20))
            }
            2 -> {
                // A missing arguments bundle gives 0, and `Bundle.getInt` also returns 0 for an
                // absent key, so both cases open category 0.
                val categoryId = backStackEntry.arguments?.getInt("categoryId") ?: 0
                rememberCoroutineScope()
                val vm = hiltViewModel<SelectStickerVM>(
                    checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
                )
                Box(Modifier) {
                    StickerCategoryScreen(
                        categoryId,
                        false,
                        SelectionAction(vm, 15, navigator),
                        null,
                        null,
                        remember { SnackbarHostState() },
                        NavigationAction(navigator, 9)
                    )
                }
            }
            else -> {
                val vm = hiltViewModel<SelectMusicVM>(
                    checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
                )
                // The padding keeps the music screen clear of the status and navigation bars.
                Box(Modifier.systemBarsPadding()) {
                    SelectMusicScreen(NavigationAction(navigator, 10), SelectionAction(navigator, 21, vm))
                }
            }
        }
    }
}
