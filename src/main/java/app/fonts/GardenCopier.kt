package app.fonts

import android.app.Application
import app.ui.util3.UiHelpers
import com.garlero.sidebyside.R
import java.io.File
import java.io.FileOutputStream

/**
 * Copies the bundled raw "garden" resource into [outputFile] and returns the number of bytes copied.
 */
internal class GardenCopier(
    private val application: Application,
    private val outputFile: File
) {
    fun run(): Long {
        val ins = application.resources.openRawResource(R.raw.garden)
        // FileOutputStream creates or truncates the file, and use closes it even if the copy
        // throws.
        return ins.use {
            FileOutputStream(outputFile).use { os ->
                UiHelpers.copyStream(ins, os, 65536)
            }
        }
    }
}
