package app.ui.compose

import s0.v_2
import s0.b
import s0.c
import s0.e

/**
 * tabContentInactiveColor defaults to tabContentColor, including a value passed for it.
 */
data class RoundedTabAppearance(
    val tabInactiveColor: v_2 = v_2.b,
    val tabActiveColor: v_2 = v_2.e,
    val tabContentColor: v_2 = v_2.c,
    val tabBorderColor: v_2? = null,
    val tabBorderInactiveColor: v_2? = null,
    val tabContentInactiveColor: v_2 = tabContentColor,
)
