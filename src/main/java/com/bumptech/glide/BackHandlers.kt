package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** activity-compose's BackHandler, lowered. */
object BackHandlers {
    /** BackHandler(enabled, onBack); bit 0 of [defaults] gives enabled its default (true). */
    @JvmStatic
    fun backHandler(changed: Int, defaults: Int, onBack: Function0<*>, composer: Composer, enabled: Boolean) {
        val c: @Composable () -> Unit = { BackHandler(if (defaults and 1 != 0) true else enabled) { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
