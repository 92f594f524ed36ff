package com.ixnerex.commonandroid

import android.net.Uri

/** One image found for the current query: where it is, as a Uri and as the string it was listed by. */
data class Image(val uri: Uri, val path: String)
