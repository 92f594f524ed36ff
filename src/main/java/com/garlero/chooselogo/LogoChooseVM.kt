package com.garlero.chooselogo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.lifecycle.viewModelScope
import app.logo.CropShape
import app.logo.LogoRenderer
import kotlinx.coroutines.launch
import state.FloatState
import androidx.lifecycle.V_2
import app.logo.LogoItem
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

    /** The saved logos, newest first (see LogoFileLoader). */
    val logosState = V_2<List<LogoItem>>()

    /** The picked image the logo is cut from. */
    val sourceBitmap = V_2<Bitmap>()

    /** The opacity the logo is drawn with, 0 to 1 (the logo editor's slider). */
    var opacity = 1f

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

    /**
     * Cuts the picked image ([sourceBitmap], placed by [transform]) into a [width] x [height] logo
     * of [shape], saves it and publishes its path (LogoRenderer). [factor] scales the placement
     * around the frame's centre (null keeps it); [progress] goes from 0 to 1 once the logo is
     * saved. A failure is posted to errorState.
     */
    fun applyCrop(width: Int, height: Int, transform: Matrix, shape: CropShape, factor: Float?, progress: FloatState) {
        val matrix = Matrix(transform)
        if (factor != null) {
            matrix.postScale(factor, factor, width / 2f, height / 2f)
        }
        loadingState.value = true
        progress.set(0f)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                LogoRenderer(width, height, shape, this@LogoChooseVM, loadingState, matrix).render()
                progress.set(1f)
            } catch (e: Exception) {
                loadingState.postValue(false)
                errorState.postValue(e.message ?: e.toString())
            }
        }
    }

}
