package app.ui.compose

import s0.v_2
import s0.a
import s0.b
import s0.c
import s0.e

/**
 * Colors as raw packed values ([v_2.a]). tabContentInactiveColor defaults to tabContentColor.
 */
data class RoundedTabAppearance(
    val tabInactiveColor: Long = v_2.b,
    val tabActiveColor: Long = v_2.e,
    val tabContentColor: Long = v_2.c,
    val tabBorderColor: Long? = null,
    val tabBorderInactiveColor: Long? = null,
    val tabContentInactiveColor: Long = tabContentColor,
)
