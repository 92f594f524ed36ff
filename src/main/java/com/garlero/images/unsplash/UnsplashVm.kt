package com.garlero.images.unsplash

import Y0.a
import Y0.g
import Y0.y_2
import android.content.Context
import android.net.Uri
import app.flow.UnsplashPhoto
import app.paging.PagingViewModel
import app.photos.search.SearchPagingSource
import app.paging.PhotoModel
import unsplash.PhotoSearchRepository

/** Unsplash photo search: pages of photos for the text in the search field. */
class UnsplashVm(context: Context, val unsplashRepo: PhotoSearchRepository) : PagingViewModel(context) {

    override fun createPagingSource(): SearchPagingSource {
        // Expects uiState to hold a y_2; any other state throws ClassCastException here.
        return SearchPagingSource(this, (uiState.value as y_2).a.g, unsplashRepo)
    }

    /** The media item of this photo (see [toParams]); used as `with(vm) { photo.toParams() }`. */
    internal fun UnsplashPhoto.toParams(): PhotoModel = toParams(this@UnsplashVm, this)

    companion object {
        /**
         * The media item of [photo]: preview (path), full-size image, photographer, author link
         * and the address its download is reported to.
         */
        @JvmStatic
        fun toParams(vm: UnsplashVm, photo: UnsplashPhoto): PhotoModel =
            PhotoModel(Uri.parse(photo.previewUrl), 0, Uri.parse(photo.url), photo.photoGrapher, photo.authorUrl, photo.downloadTrackUrl)
    }
}
