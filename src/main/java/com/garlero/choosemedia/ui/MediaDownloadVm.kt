package com.garlero.choosemedia.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.files.AssetFontLoader
import app.download.FileDownloadJob
import app.media.download.DownloadResultEmitter
import app.media.download.copyUriToFile
import app.state.LoadState
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.flow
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
                    this@MediaDownloadVm,
                    remoteUri,
                    destinationFile
                )
            }
        }
        return Uri.fromFile(destinationFile)
    }

    /**
     * Downloads url into a cache file and, once complete, moves it to target; every step is sent
     * to output as a LoadState (progress while loading, the target's uri on success). output is
     * closed when the download has ended, which ends its reader's flow.
     */
    suspend fun download(url: String, target: File, output: SendChannel<LoadState>) {
        val file = File(filesManager.cacheDir, "media_dl_" + url.hashCode().toUInt())
        // A too small copy left by an earlier attempt is replaced.
        if (target.exists()) target.delete()
        try {
            withContext(Dispatchers.IO) {
                flow(FileDownloadJob(url, okhttp, file)).collect { result ->
                    DownloadResultEmitter(result, file, target, output)
                }
            }
        } finally {
            output.close()
        }
    }

}
