package modules

import android.content.Context
import selection.ModuleSelection

/** Picks which copy of a module to load from its versions. */
interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection
}
