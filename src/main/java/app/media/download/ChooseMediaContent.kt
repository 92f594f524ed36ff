/*
 * Builds a media-picking screen: a column holding a header and a paged area, with a bottom-aligned
 * overlay of download controls drawn over it. Each page index is matched against the position of a
 * MediaSource in mediaList to decide which picker it shows. tabFlow is one object handed to both
 * the header lambda and the paged area, and it is also passed to the collecting continuation
 * started once by LaunchedEffect. The same condition, selection.freeSlot > 0, sets the column's
 * bottom padding and the overlay's visibility.
 */
package app.media.download

import G.L_2
import Y.Z_2
import Y.d_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gallery.ItemCallback
import app.media.ActionCallback
import app.media.CallbackAction
import app.photopicker.SelectedPhotoList
import app.scroll.DispatchLambda
import app.sticker.ui.StickerMapper
import app.sticker.ui.ValueFormatter
import app.ui.compose.ChooseMediaLambda
import collections.CollectionsUi
import colors.ControlButton
import com.garlero.choosemedia.ChooseMediaVM
import app.photopicker.SelectedPhotosPredicate
import kotlinx.coroutines.CoroutineScope
import app.gallery.PhotoCallbackAdapter

@Composable
fun ChooseMediaContent(
    selection: SelectedPhotoList,
    mediaList: List<MediaSource>,
    viewModel: ChooseMediaVM,
    scope: kotlinx.coroutines.CoroutineScope,
    maxSelection: Int,
    onSelect: (String, MediaItem) -> Unit,
    padding: Float,
    modifier: ItemCallback,
    onDone: () -> Unit,
    multiSelect: Boolean,
    showTabs: Boolean,
    onDownload: (List<MediaItem>) -> Unit,
    downloadState: Z_2<Boolean>,
) {
    val tabFlow = L_2.b(StickerMapper(1, mediaList))
    // remember keeps this value across recompositions, so it captures mediaList and tabFlow from
    // the first composition only.
    val mediaFlowState = remember { d_2.E(CallbackAction(mediaList, 29, tabFlow)) }

    // A Unit key makes this run once when the screen enters composition and get cancelled when it
    // leaves; new viewModel or mediaList arguments do not restart it.
    LaunchedEffect(Unit, ChooseMediaCollectContinuation(viewModel, mediaList, tabFlow, null) as suspend CoroutineScope.() -> Unit)

    val value = mediaFlowState.value
    // A single callback is shared by the gallery, Pexels image, Pexels video and Unsplash pages.
    val actionCallback = ActionCallback(selection, 6)

    // Box draws later children above earlier ones, so the overlay Box below sits on top of this
    // Column.
    Box(modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1f), contentAlignment = l0.b_2.g) {
        Column(
            // Leave room for the download controls while something is selected
            modifier = if (selection.freeSlot > 0)
                Modifier.padding(bottom = 146.dp)
            else Modifier,
            verticalArrangement = C.l_2.c,
            horizontalAlignment = l0.b_2.K
        ) {

            B0.c_2.i(
                null,
                mediaList,
                value,
                ChooseMediaLambda(viewModel, scope, tabFlow, mediaList)
            )

            // The lambda gets a page index; a source missing from mediaList has indexOf -1 and
            // never matches. For example, with mediaList = [GALLERY, COLORS], page 0 is the
            // gallery and page 1 the color palette.
            B0.c_2.m(
                state = tabFlow,
                modifier = C.D_2.c(androidx.compose.foundation.layout.c_2.e(Modifier, 1f), 1f),
                verticalAlignment = l0.b_2.H
            ) { page ->

                if (page == mediaList.indexOf(MediaSource.GALLERY)) {
                    // Multiple picks in the gallery depend on maxSelection, not on the multiSelect
                    // parameter, which only reaches the overlay; maxSelection 1 gives false.
                    val allowMultiple = maxSelection > 1
                    val hasSelection = selection.freeSlot > 0

                    // Both adapters wrap the same onSelect and differ only in their int argument.
                    com.facebook.imagepipeline.nativecode.b_2.i(
                        PhotoCallbackAdapter(onSelect as (Any?, Any?) -> Any?, 1),
                        PhotoCallbackAdapter(onSelect as (Any?, Any?) -> Any?, 2),
                        actionCallback,
                        SelectedPhotosPredicate(selection, 2),
                        padding = padding,
                        hasSelection = hasSelection,
                        itemCallback = modifier,
                        multiSelect = allowMultiple,
                    )
                }

                else if (page == mediaList.indexOf(MediaSource.COLLECTIONS)) {
                    // onDone is passed straight through, and the sheet is shown without full
                    // screen.
                    CollectionsUi.BackgroundSheet(
                        MediaSelectHandler(
                            onSelect,
                            0,
                        ),
                        onDone = onDone,
                        fullScreen = false,
                    )
                }

                else if (page == mediaList.indexOf(MediaSource.PEXELS_IMAGE))
                    // The three stock-media pages take the same padding and actionCallback and
                    // pass false; only their predicate and handler ints differ.
                    com.facebook.imagepipeline.nativecode.b_2.g(
                        padding,
                        SelectedPhotosPredicate(
                            selection,
                            3,
                        ),
                        MediaSelectHandler(onSelect, 1),
                        actionCallback,
                        false,
                    )

                else if (page == mediaList.indexOf(MediaSource.PEXELS_VIDEO))
                    com.facebook.imagepipeline.nativecode.b_2.h(
                        padding,
                        SelectedPhotosPredicate(selection, 4),
                        MediaSelectHandler(onSelect, 2),
                        actionCallback,
                        false,
                    )

                else if (page == mediaList.indexOf(MediaSource.UNSPLASH))
                    com.facebook.imagepipeline.nativecode.c_2.k(
                        padding,
                        SelectedPhotosPredicate(selection, 1),
                        MediaSelectHandler(onSelect, 3),
                        actionCallback,
                        false,
                    )

                else if (page == mediaList.indexOf(MediaSource.COLORS))
                    ControlButton.ColorPalette(DispatchLambda(onSelect, 21))
            }
        }

        Box(modifier = Modifier.align(l0.b_2.F), contentAlignment = l0.b_2.g) {
            // The visibility condition matches the padding condition on the column, so the 146.dp
            // gap and these controls appear and disappear together.
            AnimatedVisibility(
                visible = selection.freeSlot > 0,
                enter = v.B_2.e(ValueFormatter(17)),
                exit = v.B_2.f(ValueFormatter(17)),
                content = DownloadAnimatedContentVisibilityScope(selection, multiSelect, showTabs, onDownload, downloadState),
            )
        }
    }
}
