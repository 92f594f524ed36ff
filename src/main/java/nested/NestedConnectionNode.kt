@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nested

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import r0.a
import r0.invoke


/** onPreScroll(available, source) on packed Offsets and the source's raw value. */
internal fun NestedScrollNode.preScroll(source: Int, available: Long): Long =
    onPreScroll(Offset(available), NestedScrollSource(source)).a

/** onPostScroll(consumed, available, source) on packed Offsets and the source's raw value. */
internal fun NestedScrollNode.postScroll(consumed: Long, available: Long, source: Int): Long =
    onPostScroll(Offset(consumed), Offset(available), NestedScrollSource(source)).a
