package app.util

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

object MiscUtils {
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** The data store file [fileName] of the app (Context.dataStoreFile: files/datastore/[fileName]). */
    @JvmStatic
    fun dataFile(context: Context, fileName: String): File = context.dataStoreFile(fileName)
}
