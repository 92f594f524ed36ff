package Y1

import androidx.exifinterface.media.ExifInterface


/** The EXIF orientation (TAG_ORIENTATION; 1, normal, when absent). */
fun ExifInterface.c(): Int = getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
