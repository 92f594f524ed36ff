package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/**
 * The fetcher that a local-URI loader factory builds for [uri]: [kind] 0 reads an InputStream,
 * 1 a ParcelFileDescriptor, 2 an AssetFileDescriptor (the three factories of Glide's UriLoader).
 */
fun a_2(resolver: ContentResolver, uri: Uri, kind: Int): DataFetcher<*> = when (kind) {
    0 -> StreamLocalUriFetcher(resolver, uri)
    1 -> FileDescriptorLocalUriFetcher(resolver, uri)
    else -> AssetFileDescriptorLocalUriFetcher(resolver, uri)
}
