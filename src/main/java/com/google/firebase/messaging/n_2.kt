package com.google.firebase.messaging

import android.graphics.Bitmap

/**
 * The download of a notification's image (the messaging library's ImageDownload, which is not
 * public): [b] downloads it.
 */
class n_2(url: String) {
    private val download: ImageDownload? = ImageDownload.create(url)

    /** Downloads the image, blocking (ImageDownload.blockingDownload); null for an invalid url. */
    fun b(): Bitmap? = download?.blockingDownload()
}
