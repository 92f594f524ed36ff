package util

import android.os.Build

object Platform {
    /** The API level of the device (media3's Util.SDK_INT). */
    @JvmField
    val sdkVersion: Int = Build.VERSION.SDK_INT
}
