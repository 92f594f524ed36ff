package modules

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** The module versions as Play services' DynamiteModule reads them. */
object ModuleLoader {
    @JvmStatic
    fun localVersion(context: Context, moduleId: String): Int = DynamiteModule.getLocalVersion(context, moduleId)

    @JvmStatic
    fun remoteVersion(moduleId: String, forceStaging: Boolean, context: Context): Int =
        DynamiteModule.zza(context, moduleId, forceStaging)
}
