package modules

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule
/** Picks which copy of a module to load from its versions. */
interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): DynamiteModule.VersionPolicy.SelectionResult
}
