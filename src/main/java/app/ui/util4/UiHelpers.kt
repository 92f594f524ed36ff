@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util4

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.scroll.ComposeContentLambda
import background.addChooseLogoRoute

object UiHelpers {
    /**
     * The factory that builds view models for owner: the owner's default factory (the app's
     * graph for its screens), else the plain new-instance factory.
     */
    @JvmStatic
    fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()

    /** Registers the logo chooser route ("RootScreen.ChooseLogo.route") in appearance on graph. */
    @JvmStatic
    fun addChooseLogoRoute(graph: NavGraphBuilder, navController: NavController, appearance: Any?) {
        graph.addChooseLogoRoute(navController as NavHostController, appearance)
    }

    /** The drawable drawn into a bitmap of its intrinsic size, or null when it has no size. */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap? =
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) null else drawable.toBitmap()

    /**
     * A top bar of height [height] dp, lowered: [title] at the start and [actions] at the end, on
     * the surface colour.
     */
    @JvmStatic
    fun TopBarScaffold(
        modifier: Modifier,
        height: Float,
        title: ComposableLambda,
        actions: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(0x2f54)
        val body: @Composable () -> Unit = {
            Surface(modifier.fillMaxWidth().height(height.dp)) {
                Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    title.invoke(currentComposer, 0)
                    Spacer(Modifier.weight(1f))
                    actions.invoke(currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(
            ComposeContentLambda(modifier, height, title, actions, changed, 0) as (Composer, Int) -> Unit,
        )
    }
}
