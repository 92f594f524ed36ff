package v

/** R8 name of androidx.compose.animation.AnimatedContentScope (a navigation destination's scope). */
typealias g_2 = androidx.compose.animation.AnimatedContentScope
