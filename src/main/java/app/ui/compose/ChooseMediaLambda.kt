/*
 * Dispatches one-argument callbacks by an integer kind that fixes how the four untyped fields are
 * read back. A constructor stores the captured values. invoke casts them back according to kind:
 * kinds 0 and 2 fill a lazy list or grid, and kind 1 registers a lifecycle observer as the body of
 * VideoPlayer's DisposableEffect. Kind 3 reacts to a selected MediaSource, kind 4 registers two
 * music navigation routes, and every other kind starts a remote config fetch. The fields are vals,
 * so an instance runs the same branch on every call.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import choosemedia.ChooseMediaRefreshJob
import app.grid.GridItemKey
import app.media.download.MediaSource
import app.media.download.TabScrollJob
import app.music.navigation.MusicRouteContent
import app.permissions.EventObserver
import app.remote.fetch
import app.remote.getConfig
import runtime.StateDelegate
import app.remote.ConfigRepository
import app.remote.listener.ConfigResultListener
import app.tasks.TaskContinuationAdapter
import com.google.android.gms.tasks.TaskExecutors
import com.garlero.choosemedia.ChooseMediaVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Общий обработчик с одним аргументом; ветка выбирается по [kind].
 */
class ChooseMediaLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The values stored in the other fields must match that branch's
     * casts, or invoke throws ClassCastException when it is called.
     */
    @JvmField val kind: Int
    /**
     * primary, secondary, tertiary and source have no fixed meaning, and each branch assigns its
     * own. For kind 3, primary is the ChooseMediaVM and source is the list of tabs.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val source: Any?

    constructor(vm: ChooseMediaVM, scope: CoroutineScope, pagerState: PagerState, types: List<*>) {
        // This overload always builds the kind 3 handler. vm, scope and pagerState go to primary,
        // secondary and tertiary, and the types list goes to source.
        kind = 3
        primary = vm
        secondary = scope
        tertiary = pagerState
        source = types
    }

    /**
     * The callback lands in tertiary, which is where kinds 0, 2, 4 and the config branch read a
     * function from. The field layout is otherwise identical to the next overload.
     */
    constructor(source: Any?, callback: (Any?) -> Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        tertiary = callback
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fields are assigned by position. VideoPlayer calls this overload with kind 1, so
     * lifecycleOwner becomes source, videoPlayer primary, exoPlayerState secondary and videoUri
     * tertiary.
     */
    constructor(source: Any?, primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 4 have their own branch. Any other value, negative ones included, falls
        // through to the config fetch.
        when (kind) {
            0 -> {
                // The only argument is the list scope, and one item is emitted per element of
                // source.
                val scope = arg as LazyListScope
                val items = source as List<*>
                val size = items.size
                val contentType = ListContentType(0, items)
                val selectedIndex = secondary as Int?
                val onItemClick = tertiary as (Any?) -> Any?
                val extraItems = primary as List<*>
                val content = ListItemContent(items, extraItems, selectedIndex, onItemClick, 0)
                // The key is null, so lazy list items are identified by index, and item state
                // follows the position rather than the element when source is reordered.
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            1 -> {
                // Here arg is the DisposableEffectScope and is not read.
                val exoPlayerState = secondary as MutableState<*>
                val videoUri = tertiary as Uri
                val videoPlayer = primary as StateDelegate
                // The observer receives videoPlayer and the same exoPlayerState object the
                // composable's effects use. Because registration happens inside the effect, it
                // runs again whenever the effect restarts.
                val observer = EventObserver(videoPlayer, 1, exoPlayerState)
                val lifecycleOwner = source as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // The return value serves as the DisposableEffectResult and is handed the owner
                // and the observer registered above.
                return VideoPlayerEffect2(videoUri, lifecycleOwner, observer, exoPlayerState)
            }
            2 -> {
                val scope = arg as LazyGridScope
                val keyFactory = LambdaDispatcher(20)
                val items = source as List<*>
                val size = items.size
                // Unlike the list branch, grid items get a key built by GridItemKey over the item
                // list.
                val key = GridItemKey(keyFactory, 1, items)
                val contentType = ListContentType(2, items)
                val firstAction = primary as (Any?) -> Any?
                val secondAction = secondary as (Any?) -> Any?
                val thirdAction = tertiary as (Any?) -> Any?
                val content = ListItemContent(items, thirdAction, firstAction, secondAction)
                // Span is null, so each item takes the grid's default single-cell span.
                scope.items(
                    size,
                    key,
                    null,
                    contentType,
                    composableLambdaInstance(699646206, true, content) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                return Unit
            }
            3 -> {
                // arg is the selected MediaSource. The refresh and the pager scroll below run as
                // two independent coroutines.
                val type = arg as MediaSource
                val vm = primary as ChooseMediaVM
                val scope = secondary as CoroutineScope
                val pagerState = tertiary as PagerState
                val ordinal = type.ordinal
                // The refresh runs in viewModelScope, so cancelling the composition scope does not
                // stop it. It receives only the enum ordinal; for example, the third constant
                // gives 2.
                vm.viewModelScope.launch(block = ChooseMediaRefreshJob(vm, ordinal))
                val types = source as List<*>
                // The scroll runs in the passed scope and receives the full types list together
                // with the selected type. The cast to List<MediaSource> is unchecked, so source
                // must hold only MediaSource values.
                scope.launch(block = TabScrollJob(pagerState, types as List<MediaSource>, type))
                return Unit
            }
            4 -> {
                // Both destinations receive the same selectedSong state and onAction callback, so
                // a value set through one route is read by the other.
                val navBuilder = arg as NavGraphBuilder
                val selectedSong = primary as MutableState<*>
                val navController = secondary as NavHostController
                val onAction = source as () -> Any?
                val mainContent = MusicRouteContent(onAction, selectedSong, navController, 2)
                navBuilder.composable(
                    "music_main",
                    content = composableLambdaInstance(227413736, true, mainContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                // Only the downloading route receives the per-song callback stored in tertiary.
                val onSongAction = tertiary as (Any?) -> Any?
                val downloadingContent = MusicRouteContent(selectedSong, onAction, onSongAction, 3)
                navBuilder.composable(
                    "music_downloading",
                    content = composableLambdaInstance(-1990242145, true, downloadingContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                return Unit
            }
            else -> {
                // key is used only by the listeners, while valueGetter, repository and the result
                // flow go to both the mapper and the listeners.
                val repository = source as ConfigRepository
                val valueGetter = tertiary as (Any?) -> Any?
                val result = primary as MutableStateFlow<*>
                val key = secondary as String
                // fetch returns a Play Services Task. The continueWith mapper runs on its result
                // before listeners on the mapped Task are called.
                val task = repository.getConfig().fetch()
                val mapper = ConfigResultMapper(valueGetter, repository, result, 18)
                val mapped = task.continueWith(TaskContinuationAdapter(mapper, 19))
                val listener = ConfigResultListener(valueGetter, repository, key, result)
                // Success listeners are posted to the main thread executor. The failure listener
                // is a second ConfigResultListener built from the same four values.
                mapped.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
                mapped.addOnFailureListener(ConfigResultListener(valueGetter, repository, key, result))
                return Unit
            }
        }
    }
}
