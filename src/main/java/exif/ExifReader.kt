package exif

import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF data of an image stream (androidx ExifInterface). */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The EXIF orientation code (1 normal to 8), ORIENTATION_NORMAL when there is none. */
    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    companion object {
        /** Whether ExifInterface logs what it reads (its DEBUG setting). */
        @JvmStatic
        val verbose: Boolean
            get() = Log.isLoggable("ExifInterface", Log.DEBUG)
    }
}
