package Y1

import androidx.exifinterface.media.ExifInterface

/** R8 name of androidx.exifinterface's ExifInterface (`g_2(stream)` reads the EXIF of a stream). */
typealias g_2 = ExifInterface

/** The EXIF orientation (TAG_ORIENTATION; 1, normal, when absent). */
fun ExifInterface.c(): Int = getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
