package modules

import android.content.Context

/** The versions of a dynamically loaded module: the one in the app, the one in Play services. */
interface ModuleVersions {
    fun localVersion(context: Context, moduleId: String): Int

    fun remoteVersion(moduleId: String, forceStaging: Boolean, context: Context): Int
}
