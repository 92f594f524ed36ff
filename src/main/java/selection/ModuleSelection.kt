package selection

/** Play services' DynamiteModule.VersionPolicy.SelectionResult under an invented name. */
typealias ModuleSelection = com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
