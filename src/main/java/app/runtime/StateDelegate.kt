package app.runtime

/** androidx.compose.runtime.State, read as a property delegate (see runtime.StateDelegate). */
typealias StateDelegate<T> = androidx.compose.runtime.State<T>
