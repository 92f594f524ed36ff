package com.bumptech.glide.load.data

import android.content.res.AssetManager

/**
 * The fetcher that an asset loader factory builds for [assetPath]: [kind] 0 reads an
 * InputStream, any other a ParcelFileDescriptor (the two factories of Glide's AssetUriLoader).
 */
fun j_2(assetManager: AssetManager, assetPath: String, kind: Int): DataFetcher<*> = when (kind) {
    0 -> StreamAssetPathFetcher(assetManager, assetPath)
    else -> FileDescriptorAssetPathFetcher(assetManager, assetPath)
}
