/*
 * Forwards a selection handle request from Composer-taking callers to Compose foundation's
 * SelectionHandle. It first turns a packed Long into the DpSize that function expects. The
 * file-wide suppression lets this code use foundation's internal SelectionHandle and
 * OffsetProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** foundation's SelectionHandle composable (AndroidSelectionHandles.android.kt) for lowered callers. */
object SelectionHandles {
    /**
     * SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
     * modifier) in lowered form; [minTouchTargetSize] is a packed DpSize (width high, height low).
     */
    @JvmStatic
    internal fun selectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // unpackFloat1 reads the high 32 bits and unpackFloat2 the low 32 bits as Float bits. A
        // Long packed from 48f and 40f gives a 48.dp by 40.dp target.
        val touchTarget = DpSize(Dp(unpackFloat1(minTouchTargetSize)), Dp(unpackFloat2(minTouchTargetSize)))
        val c: @Composable () -> Unit = {
            SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, touchTarget, modifier)
        }
        // The body runs in the caller's composer with changed 0 and no group of its own, so it
        // recomposes only with the caller's scope; the changed argument is not used.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
