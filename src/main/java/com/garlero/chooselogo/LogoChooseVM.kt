package com.garlero.chooselogo

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.V_2
import app.logo.saveBitmap
import com.ixnerex.commonandroid.FetchImagesViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoChooseVM(app: Application) : FetchImagesViewModel(app) {

    val loadingState = V_2<Boolean>()
    val logoPathState = V_2<String>()
    val errorState = V_2<String>()
    val logoPrefix = "logo_"

    /**
     * Writes the PNG on the IO dispatcher and returns the absolute path only after the write. The
     * random UUID name makes each call create a new file in filesDir.
     */
    suspend fun saveLogoBitmap(bitmap: Bitmap): String {
        val dir = getApplication<Application>().filesDir
        val fileName = "${logoPrefix}_${UUID.randomUUID()}.png"
        val logoFile = File(dir, fileName)

        withContext(Dispatchers.IO) {
            saveBitmap(bitmap, logoFile)
        }
        return logoFile.absolutePath
    }

}
