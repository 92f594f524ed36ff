package com.garlero.choosemedia.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.files.AssetFontLoader
import app.media.download.copyUriToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class MediaDownloadVm(context: Context, val filesManager: AssetFontLoader, val okhttp: OkHttpClient) : AndroidViewModel(context.applicationContext as Application) {

    /**
     * The copy runs on the IO dispatcher, so callers may invoke this from the main dispatcher.
     */
    suspend fun getLocalMediaUri(remoteUri: Uri, canRewrite: Boolean): Uri {
        val extension = remoteUri.toString()
        val destinationFile = if (canRewrite) filesManager.getRewritableFile(extension) else filesManager.getFile(extension)
        // Download again unless a large enough local copy already exists
        if (!destinationFile.exists() || destinationFile.length() <= 128000L) {
            withContext(Dispatchers.IO) {
                copyUriToFile(
                    okhttp,
                    remoteUri,
                    destinationFile
                )
            }
        }
        return Uri.fromFile(destinationFile)
    }

}
