@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.relocation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The BringIntoViewParent provided to a subtree, if any; none is provided by default, so a node
 * falls back to AndroidBringIntoViewParent (its responders, then the hosting view).
 */
internal val LocalBringIntoViewParent: ProvidableCompositionLocal<BringIntoViewParent?> = staticCompositionLocalOf { null }
