/*
 * A composable that forwards every argument, in the same order, to i and adds no behaviour of its
 * own.
 */
package app.gallery

import androidx.compose.runtime.Composable
import com.facebook.imagepipeline.nativecode.i
import functions.Function2
import functions.OneArgFunction
import functions.ThreeArgFunction
import runtime.MutableState

@Composable
fun PhotoGridContent(
    onPhotoClick: Function2<Any?, Any?, Any?>,
    onPhotoSelect: Function2<Any?, Any?, Any?>,
    onPhotoLongClick: ThreeArgFunction,
    onHeaderClick: OneArgFunction<Any?, Any?>,
    itemSpacing: Float,
    itemPadding: Float,
    showHeader: Boolean,
    gridState: ItemCallback,
    galleryState: MutableState<Any?>,
    showDivider: Boolean,
    enabled: Boolean
) {
    // Arguments are passed by position, so reordering parameters can silently swap same-typed
    // callbacks such as onPhotoClick and onPhotoSelect.
    i(
        onPhotoClick,
        onPhotoSelect,
        onPhotoLongClick,
        onHeaderClick,
        itemSpacing,
        itemPadding,
        showHeader,
        gridState,
        galleryState,
        showDivider,
        enabled
    )
}
