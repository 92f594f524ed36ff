package render

import render2.DrawerSource

/** Makes a clip's drawer (again after a resize that needs a new one). */
fun interface DrawerFactory {
    fun create(): DrawerSource
}
