package C0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import r0.a
import r0.invoke

/**
 * R8 name of androidx.compose.ui.input.nestedscroll.NestedScrollConnection, whose onPreScroll
 * takes value classes that Java cannot name: implementers (Java too) write its raw form [g0], to
 * which onPreScroll hands the call.
 */
interface a_2 : NestedScrollConnection {

    /**
     * onPreScroll in raw form: [source] is the NestedScrollSource's value, [available] and the
     * result (the part of the delta consumed) are packed Offsets.
     */
    fun g0(source: Int, available: Long): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(g0(source.hashCode(), available.a))
}
