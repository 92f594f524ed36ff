package i0

/** R8 name of the saveable state holder (stands for the public SaveableStateHolder). */
typealias g_2 = androidx.compose.runtime.saveable.SaveableStateHolder
