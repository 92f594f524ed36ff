/*
 * Renders editor routes whose content depends on a mode selector, casting loosely typed fields
 * inside each branch. Mode 0 shows rendering progress and triggers navigation to the result. Mode
 * 1, chosen by the secondary constructor, shows the buy-now screen with a premium mark; mode 2
 * shows PlayerScreen, and any other value shows the track chooser. Each field means something
 * different per mode, so callers must pass values of exactly the types the matching branch casts
 * to, or a ClassCastException is thrown during composition.
 */
package editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import chooser.PlayerScreen
import com.garlero.engine.ui.InProgress
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.ui.compose.ComposeLambda
import app.ui.compose.OptionsContentLambda
import app.editor.CallbackAdapter
import music.SongItem
import tracks.showTrackChooser

/**
 * The fields are typed Any so one class can carry the differing inputs of all four modes; buyNow
 * is read only in mode 1.
 */
class EditorRouteContent(
    private val editorVM: Any,
    private val onSelect: Any,
    private val navController: Any,
    private val mode: Int = 0,
    private val buyNow: Any? = null
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    constructor(
        editorVM: OddyEditorVM,
        navController: NavHostController,
        onSelect: @Composable () -> Unit,
        buyNow: @Composable (NavHostController, Boolean, @Composable () -> Unit, @Composable () -> Unit) -> Unit
    ) : this(
        editorVM = editorVM,
        onSelect = onSelect,
        navController = navController,
        mode = 1,
        buyNow = buyNow
    )

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        if (mode == 0) {
            val vm = editorVM as OddyEditorVM
            val stateFlow = vm.renderState.collectAsState()
            // Shadows the field with its cast NavHostController for use by the effect below.
            val navController = navController as NavHostController
            // onSelect must be a Compose runtime ComposableLambda. It is called with the progress,
            // the current composer and 0 as the changed-flags argument.
            val callback: @Composable (Int) -> Unit = { p -> (onSelect as androidx.compose.runtime.internal.ComposableLambda).invoke(p, currentComposer, 0) }

            // Keyed on Unit, the collector starts once when this content enters composition and is
            // cancelled when it leaves. Every emitted state goes to EditorResultNavigator, which
            // navigates only on FinishedState.
            LaunchedEffect(key1 = Unit) {
                vm.renderState.collect { state ->
                    EditorResultNavigator(navController, state)
                }
            }
            // Progress is truncated to a whole percentage, so 0.456 becomes 45; any state other
            // than InProgress shows 0.
            val progress = when (val p = stateFlow.value) {
                is InProgress -> (p.progress * 100.0F).toInt()
                else -> 0
            }
            callback(progress)
        } else if (mode == 1) {
            // Bundle.getBoolean yields false for a missing key, and the elvis covers a null
            // arguments bundle.
            val premiumContentRequested =
                backStackEntry.arguments?.getBoolean("premiumContentRequested") ?: false
            val premiumFeatureState = (editorVM as OddyEditorVM).premiumState.collectAsState()
            // The premium mark: OptionsContentLambda tag 0 is the icon tinted by the Boolean
            // premium state (tag 1 would read a BackgroundSource from it); it is row content.
            val premiumFeatureComposable: @Composable () -> Unit = {
                Row {
                    @Suppress("UNCHECKED_CAST")
                    (OptionsContentLambda(premiumFeatureState as MutableState<*>, 0) as @Composable RowScope.() -> Unit)()
                }
            }
            // buyNow receives the controller, the request flag, onSelect as its purchase content
            // and the premium mark.
            val buyNowContent = buyNow as @Composable (
                NavHostController,
                Boolean,
                @Composable () -> Unit,
                @Composable () -> Unit
            ) -> Unit
            buyNowContent(
                navController as NavHostController,
                premiumContentRequested,
                onSelect as @Composable () -> Unit,
                premiumFeatureComposable
            )
        } else if (mode == 2) {
            // In this mode the editorVM slot holds a plain callback and onSelect holds a mutable
            // song state, which ComposeLambda tag 20 combines with the controller.
            PlayerScreen(
                editorVM as () -> Unit,
                ComposeLambda(
                    onSelect as MutableState<SongItem?>,
                    navController as NavHostController,
                    20
                )
            )
        } else {
            // Fallback branch: editorVM holds the current song state, navController holds a
            // one-argument result callback, and onSelect holds the back action.
            val stateFlow = editorVM as State<SongItem?>
            val onResult = navController as Function1<*, *>
            val song = stateFlow.value
            // Keyed on onResult, the CallbackAdapter is rebuilt only when a different result
            // function is passed, not on every recomposition.
            val callback = remember(onResult) {
                CallbackAdapter(4, onResult as (Any?) -> Unit)
            }
            val onBack = onSelect as () -> Unit
            showTrackChooser(onBack, callback, song)
        }
    }
}
