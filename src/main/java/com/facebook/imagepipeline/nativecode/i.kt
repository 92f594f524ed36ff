package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.gallery.GalleryGridBuilder
import app.gallery.ItemCallback
import com.garlero.gallerycompose.GalleryVM
import functions.Function2
import functions.OneArgFunction
import functions.ThreeArgFunction

/**
 * The device gallery as a three-column grid of the media of mediaType in the chosen folder
 * (galleryState holds the folder's name; the folder row is shown unless showHeader). While
 * enabled a tapped photo's (uri, isVideo) goes to onPhotoClick, otherwise to onPhotoSelect;
 * isSelected tells from a uri whether a photo is selected, imageLoader (a lowered
 * @Composable (Uri) -> Unit) draws a picture. showDivider draws a line above the grid.
 */
@Composable
fun i(
    onPhotoClick: Function2<Any?, Any?, Any?>,
    onPhotoSelect: Function2<Any?, Any?, Any?>,
    imageLoader: ThreeArgFunction,
    isSelected: OneArgFunction<Any?, Any?>,
    cellRatio: Float,
    padding: Float,
    showHeader: Boolean,
    mediaType: ItemCallback,
    galleryState: MutableState<Any?>,
    showDivider: Boolean,
    enabled: Boolean,
) {
    val vm: GalleryVM = hiltViewModel()
    val photos by vm.uiState.collectAsState()
    val folder by vm.bucketFilter.collectAsState()
    val buckets by vm.bucketIds.collectAsState()
    galleryState.value = folder
    val bucketId = buckets[folder]
    val shown = photos.filter { photo ->
        (folder == "All" || photo.bucket == bucketId) && when (mediaType) {
            ItemCallback.IMAGE -> !photo.isVideo
            ItemCallback.VIDEO -> photo.isVideo
            else -> true
        }
    }
    val folders = remember { mutableStateOf<Any?>(null) }
    folders.value = buckets
    val images = remember { mutableStateOf<Any?>(null) }
    images.value = shown
    val gridState = rememberLazyGridState()
    if (showDivider) HorizontalDivider()
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize(), state = gridState) {
        GalleryGridBuilder(
            showHeader,
            galleryState,
            folders,
            vm,
            images,
            isSelected,
            cellRatio,
            padding,
            gridState,
            if (enabled) onPhotoClick else onPhotoSelect,
            imageLoader,
        ).invoke(this)
    }
}
