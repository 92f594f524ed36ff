package com.facebook.imagepipeline.nativecode

import androidx.hilt.navigation.compose.hiltViewModel
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import app.stage.StageElement
import app.stage.StageView2
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.gallery.ItemCallback
import app.gallery.ItemGridCell
import app.paging.PagingViewModel
import app.paging.VideoModel
import app.ui.compose.ItemAction
import coil.compose.AsyncImage
import com.bumptech.glide.e_2
import com.garlero.gallerycompose.GalleryVM
import com.garlero.images.pexels.PexelsImagesVm
import com.garlero.images.pexels.PexelsVideoVm
import kotlinx.coroutines.flow.Flow
import paging.MediaItem
import ads.AdHandle
import app.music.ImageStyleType
import app.music.SongItem
import app.ui.compose.ComposeSlotLambda
import app.ui.compose.NativeImageContent
import app.ui.compose.RecomposeLambda
import app.ui.compose.RestartFlags
import app.viewmodel.ViewModelFactory2
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import music.song.SongWithFile

/**
 * Static members of the app that R8 merged into one class: song mapping and composables of the
 * editor and the media pickers.
 */
object b_2 {

    /** The song item of a stored song; a downloaded file plays from its cached copy. */
    @JvmStatic
    fun F(stored: SongWithFile): SongItem {
        val song = stored.song
        return SongItem(
            id = song.id,
            artist = song.artist,
            streamUrl = song.urlM4A,
            imageUrl = song.url,
            length = song.length,
            title = song.title,
            isCanCommercUse = true,
            imgStyleType = ImageStyleType.SIDLY
        )
    }

    /**
     * A panel of [background] colour with corners of [cornerRadius] dp that casts a shadow of
     * [elevation] dp.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(cornerRadius: Float, modifier: Modifier, background: Long, elevation: Float, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1839471650)
        val dirty = RestartFlags.dirty(restart, changed, 0, cornerRadius, modifier, background, elevation)
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                val shape = RoundedCornerShape(cornerRadius.dp)
                Box(
                    modifier
                        .shadow(elevation.dp, shape)
                        .background(Color(background.toULong()), shape)
                )
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(
            NativeImageContent(cornerRadius, modifier, background, elevation, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * The editor's stages inside [modifier]: the collage stage (whiteCanvasState), which takes the
     * taps on its cells, under the elements stage (blackCanvasState). Selecting an element on the
     * elements stage stores it in [selection] and tells [editorVM]; a double tap on an element
     * hands it to [onDoubleTap] (a label opens the text editor). Both stages take touches only
     * while [interactive].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        modifier: Modifier,
        editorVM: OddyEditorVM,
        interactive: Boolean,
        onDoubleTap: (Any?) -> Any?,
        selection: MutableState<*>,
        composer: Composer,
        changed: Int
    ) {
        val restart = composer.startRestartGroup(2033853061)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, editorVM, interactive, onDoubleTap, selection)
        if (RestartFlags.canSkip(restart, dirty, 5)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                val collageStage by editorVM.whiteCanvasState.collectAsState()
                val elementsStage by editorVM.blackCanvasState.collectAsState()
                // The stages keep the ratio's shape (their units map to the view by one scale).
                val ratio by editorVM.ratioState.collectAsState()
                Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Box(Modifier.aspectRatio(ratio.resolution.width.toFloat() / ratio.resolution.height)) {
                    AndroidView(
                        factory = { context -> StageView2(context).apply { controlStageAspect = false } },
                        modifier = Modifier.fillMaxSize(),
                        update = { view ->
                            view.stage = collageStage
                            view.isEnabled = interactive
                            view.invalidate()
                        }
                    )
                    AndroidView(
                        factory = { context ->
                            StageView2(context).apply {
                                // The elements run on the clock, so that a GIF plays.
                                realTimeClock = true
                                // The ratio (OddyEditorVM) sizes both stages, not the view.
                                controlStageAspect = false
                                targetListener = { element ->
                                    (selection as MutableState<Any?>).value = element
                                    editorVM.onStageSelectionChanged(element as StageElement?)
                                }
                                doubleTapListener = { element -> onDoubleTap(element) }
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        update = { view ->
                            view.stage = elementsStage
                            view.isEnabled = interactive
                            view.invalidate()
                        }
                    )
                } }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(
            ComposeSlotLambda(modifier, editorVM, interactive, onDoubleTap as (Any?) -> Unit, selection, changed) as (Composer, Int) -> Unit
        )
    }

    /** A titled list of [options]; tapping one hands it to [onSelect]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(title: String, options: List<String>, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1134781432)
        val dirty = RestartFlags.dirty(restart, changed, 0, title, options, onSelect)
        if (RestartFlags.canSkip(restart, dirty, 3)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(
                        title,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                    options.forEach { option ->
                        Text(
                            option,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(option) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(RecomposeLambda(title, options, onSelect, changed, 10) as (Composer, Int) -> Unit)
    }

    /**
     * The editor screen: a top bar with back, the optional remove-ads action and the buy button,
     * snackbars from [snackbarHostState], and the page from [paddingContent], which receives the
     * space taken by the bars in pixels. View models inside are scoped to [owner].
     */
    @Composable
    fun e(
        owner: ViewModelStoreOwner,
        editorViewModel: ViewModelFactory2,
        navigateBack: () -> Unit,
        buyNowClick: () -> Unit,
        onBuyClick: @Composable () -> Unit,
        showRemoveAdsOption: Boolean,
        topPadding: Dp,
        paddingContent: @Composable (Int) -> Unit,
        m3ad: AdHandle,
        snackbarHostState: SnackbarHostState
    ) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                snackbarHost = { SnackbarHost(snackbarHostState) },
                topBar = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = topPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = navigateBack) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "back")
                        }
                        Spacer(Modifier.weight(1f))
                        if (showRemoveAdsOption) {
                            TextButton(onClick = buyNowClick) {
                                Text(stringResource(R.string.buy_now_header_premium))
                            }
                        }
                        onBuyClick()
                    }
                }
            ) { innerPadding ->
                val density = LocalDensity.current
                Box(Modifier.padding(innerPadding)) {
                    paddingContent(with(density) { innerPadding.calculateTopPadding().roundToPx() })
                }
            }
        }
    }

    /**
     * The gallery page of the media picker: the device's photos (and videos) in a grid. A tap
     * picks the item through [onPick] (Uri, isVideo); while a selection is open or several items
     * may be chosen it goes to [onSelect] instead. [isSelected] marks chosen items; [itemCallback]
     * or [media] (an ItemCallback) limits the grid to images or videos.
     */
    @Composable
    fun i(
        onPick: Any? = null,
        onSelect: Any? = null,
        actionCallback: Any? = null,
        isSelected: (Uri) -> Boolean = { false },
        padding: Float = 2f,
        hasSelection: Boolean = false,
        itemCallback: ItemCallback? = null,
        multiSelect: Boolean = false,
        media: Any? = null
    ) {
        val galleryVM: GalleryVM = viewModel()
        val allPhotos by galleryVM.uiState.collectAsState()
        val mode = itemCallback ?: media as? ItemCallback ?: ItemCallback.ALL
        val photos = when (mode) {
            ItemCallback.IMAGE -> allPhotos.filter { !it.isVideo }
            ItemCallback.VIDEO -> allPhotos.filter { it.isVideo }
            else -> allPhotos
        }
        val gridState = rememberLazyGridState()
        @Suppress("UNCHECKED_CAST")
        val pick = onPick as? (Any?, Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as? (Any?, Any?) -> Any?
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            contentPadding = PaddingValues(padding.dp)
        ) {
            items(photos.size) { index ->
                ItemGridCell(
                    photos,
                    isSelected,
                    1f,
                    padding.dp,
                    gridState,
                    { photo, _ ->
                        if ((multiSelect || hasSelection) && select != null) {
                            select(photo.fullUri, photo.isVideo)
                        } else {
                            (pick ?: select)?.invoke(photo.fullUri, photo.isVideo)
                        }
                    },
                    { uri -> AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop) },
                    index
                )
            }
        }
    }

    /** The Pexels photo page of the media picker: search and a grid of results. */
    @Composable
    fun g(
        padding: Float,
        isSelected: (Uri) -> Boolean,
        onSelect: (ItemAction, String, Any?) -> Unit,
        actionCallback: Any?,
        fullScreen: Boolean
    ) {
        val pexelsVM: PexelsImagesVm = hiltViewModel()
        RemoteMediaPage(pexelsVM, padding, isSelected, onSelect, actionCallback) { item ->
            (item as? MediaItem)?.let { it.preview.toString() to it.uri }
        }
    }

    /** The Pexels video page of the media picker: search and a grid of results. */
    @Composable
    fun h(
        padding: Float,
        isSelected: (Uri) -> Boolean,
        onSelect: (ItemAction, String, Any?) -> Unit,
        actionCallback: Any?,
        fullScreen: Boolean
    ) {
        val videoVM: PexelsVideoVm = hiltViewModel()
        RemoteMediaPage(videoVM, padding, isSelected, onSelect, actionCallback) { item ->
            val video = item as? VideoModel ?: return@RemoteMediaPage null
            val preview = video.picturesUrls.firstOrNull() as? String ?: return@RemoteMediaPage null
            val file = video.videoFiles.maxByOrNull { it.width * it.height } ?: return@RemoteMediaPage null
            preview to Uri.parse(file.url)
        }
    }

    /**
     * A searchable page of remote media: the search field edits the view model's query, the grid
     * shows its pages. [describe] gives each item's preview URL and the Uri that is picked; a tap
     * selects the item through [onSelect], a long press offers it to [actionCallback] for
     * download.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    internal fun RemoteMediaPage(
        vm: PagingViewModel,
        padding: Float,
        isSelected: (Uri) -> Boolean,
        onSelect: (ItemAction, String, Any?) -> Unit,
        actionCallback: Any?,
        describe: (Any) -> Pair<String, Uri>?
    ) {
        @Suppress("UNCHECKED_CAST")
        val pages = (vm.pagingFlow as Flow<PagingData<Any>>).collectAsLazyPagingItems()
        @Suppress("UNCHECKED_CAST")
        val action = actionCallback as? (Any?, Any?) -> Any?
        Column(Modifier.fillMaxSize()) {
            e_2.i(vm.uiState.value, { vm.uiState.value = it }, 0, currentComposer, 0)
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(padding.dp),
                modifier = Modifier.weight(1f)
            ) {
                items(pages.itemCount) { index ->
                    val item = pages[index] ?: return@items
                    val (preview, uri) = describe(item) ?: return@items
                    val chosen = isSelected(uri)
                    AsyncImage(
                        model = preview,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .padding(padding.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp))
                            .then(
                                if (chosen) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                                else Modifier
                            )
                            .combinedClickable(
                                onClick = { onSelect(ItemAction.SELECT, preview, uri) },
                                onLongClick = { action?.invoke(ItemAction.DOWNLOAD, preview) }
                            )
                    )
                }
            }
        }
    }
}
