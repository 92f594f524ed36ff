package app.scope

/** A coroutine scope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
