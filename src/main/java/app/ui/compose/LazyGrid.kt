/*
 * Forwards its arguments to LazyVerticalGrid and picks, for each optional one, either the value
 * passed or a default. A nullable parameter falls back to its default when its packedValue bit is
 * set or when null is passed. reverseLayout and userScrollEnabled fall back only through their
 * bits. content becomes the grid's LazyGridScope builder, so it must be a function with that
 * receiver. No restart group is opened here, so the grid recomposes as part of its caller.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyVerticalGrid, lowered. Bit i of [packedValue] gives parameter i its default: 1 modifier,
 * 2 state, 3 contentPadding, 4 reverseLayout, 5 verticalArrangement, 6 horizontalArrangement,
 * 7 flingBehavior, 8 userScrollEnabled.
 */
@Suppress("UNCHECKED_CAST")
fun LazyGrid(
    columns: GridCells,
    modifier: Modifier?,
    state: LazyGridState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
    packedValue: Int,
) {
    // Example: packedValue 260 sets bits 2 and 8, so a grid state is remembered and scrolling is
    // on, while every other argument is used as passed unless it is null.
    val body: @Composable () -> Unit = {
        LazyVerticalGrid(
            columns = columns,
            modifier = if (packedValue and 2 != 0 || modifier == null) Modifier else modifier,
            state = if (packedValue and 4 != 0 || state == null) rememberLazyGridState() else state,
            contentPadding = if (packedValue and 8 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            reverseLayout = if (packedValue and 16 != 0) false else reverseLayout,
            verticalArrangement = if (packedValue and 32 != 0 || verticalArrangement == null) {
                // Chosen from the reverseLayout argument: true gives Bottom, false gives Top.
                if (reverseLayout) Arrangement.Bottom else Arrangement.Top
            } else {
                verticalArrangement
            },
            horizontalArrangement = if (packedValue and 64 != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
            flingBehavior = if (packedValue and 128 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = if (packedValue and 256 != 0) true else userScrollEnabled,
            content = content as LazyGridScope.() -> Unit,
        )
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
