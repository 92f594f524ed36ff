/*
 * Packs many unrelated orderings into one Comparator, where kind decides how both arguments are
 * cast and compared. Callers must pass elements of the type that kind expects, or the cast throws.
 * Kind 7 builds inner instances of kinds 9 and 10 to pick each list's maximum before chaining
 * comparisons. Kinds 0, 3, 17, 20, 21 and 23 reverse the operands on their first key to sort
 * descending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sorting

import F2.f_2
import F2.g_2
import F2.m_2
import F2.p_2
import F2.q_2
import G2.t_2
import K0.J_2
import d8.B_2
import d8.z_2
import t3.D_2
import app.util2.F_2
import app.util2.r0_2
import java.io.File
import java.util.Collections
import pe.g
import pe.r
import k2.i
import J0.X
import J0.r
import J0.W
import J0.u
import F2.a
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format

/**
 * kind is not range-checked, so any value outside 0 to 23 falls to the final branch.
 */
class MultiComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                // This is case-sensitive, char-by-char descending order. For example, "event2"
                // comes before "event10" because '2' is greater than '1'.
                return file2.name.compareTo(file1.name)
            }
            1 -> {
                val file1 = o1 as File
                val file2 = o2 as File
                // Names shorter than PREFIX_LENGTH make substring throw. Names that share their
                // first 15 characters compare equal, whatever follows.
                return file1.name.substring(0, PREFIX_LENGTH)
                    .compareTo(file2.name.substring(0, PREFIX_LENGTH))
            }
            2 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // A shorter array sorts first whatever its contents. Equal lengths compare signed
                // bytes: 0x7F minus 0x80 is 127 − (−128) = 255, so 0x80 sorts before 0x7F.
                return if (a.size == b.size) {
                    for (i in a.indices) {
                        if (a[i] != b[i]) return a[i] - b[i]
                    }
                    0
                } else {
                    a.size - b.size
                }
            }
            3 -> {
                val p = o1 as Format
                val p2 = o2 as Format
                return p2.i - p.i
            }
            4 -> {
                val runOrder = o1 as Int
                val runOrder2 = o2 as Int
                // −1 sorts before every other value. For example, (−1, 5) gives −1, (3, −1) gives
                // 1, and (3, 5) gives −2.
                return if (runOrder == -1) {
                    if (runOrder2 == -1) 0 else -1
                } else {
                    if (runOrder2 == -1) 1 else runOrder - runOrder2
                }
            }
            5 -> {
                o1 as List<g_2>
                o2 as List<g_2>
                // Only each list's first element counts, so an empty list throws.
                return o1[0].D.compareTo(o2[0].D)
            }
            6 -> {
                (o1 as List<f_2>).run {
                    // Collections.max uses f_2's natural order and throws NoSuchElementException
                    // on an empty list. Only the two maxima are compared, through c.
                    return Collections.max(this).c(Collections.max(o2 as List<f_2>))
                }
            }
            7 -> {
                o1 as List<Any>
                o2 as List<Any>
                // The chain is fed in this order: the maxima under kind 9, then the list sizes,
                // then the maxima under kind 10. The two maxima of one list may be different
                // elements.
                return z_2.f(
                    p_2.c(
                        Collections.max(o1, MultiComparator(9)) as p_2,
                        Collections.max(o2, MultiComparator(9)) as p_2
                    )
                ).a(o1.size, o2.size)
                    .b(
                        Collections.max(o1, MultiComparator(10)) as p_2,
                        Collections.max(o2, MultiComparator(10)) as p_2,
                        MultiComparator(10)
                    ).e()
            }
            8 -> {
                o1 as List<*>
                o2 as List<*>
                return (o1[0] as m_2).c(o2[0] as m_2)
            }
            9 -> {
                return p_2.c(o1 as p_2, o2 as p_2)
            }
            10 -> {
                val first = o1 as p_2
                val second = o2 as p_2
                val ascending = if (first.C && first.F) q_2.j else q_2.j.a()
                return B_2.a
                    .b(first.I, second.I, ascending)
                    .b(first.H, second.H, ascending)
                    .e()
            }
            11 -> {
                val w1 = o1 as t_2
                val w2 = o2 as t_2
                return w1.a - w2.a
            }
            12 -> {
                val w1 = o1 as t_2
                val w2 = o2 as t_2
                return w1.c.compareTo(w2.c)
            }
            13 -> {
                val h1 = o1 as LayoutNode
                val h2 = o2 as LayoutNode
                val w1 = h1.X.r.W
                val w2 = h2.X.r.W
                // Nodes are ordered by W, and equal W values fall back to u().
                return if (w1 == w2) {
                    h1.u().compareTo(h2.u())
                } else {
                    w1.compareTo(w2)
                }
            }
            // The result of J_2.r may be any Number and is truncated by toInt().
            14 -> return (J_2.r.invoke(o1, o2) as Number).toInt()
            15 -> {
                val completedAt = o1 as pe.m_2
                val range2 = o2 as pe.m_2
                // This compares the spans r − g. For example, r=10, g=4 gives 6 against r=7, g=5
                // giving 2, so the result is 4 and the first value sorts after the second.
                return (completedAt.r as Number).toInt() - (completedAt.g as Number).toInt() -
                        ((range2.r as Number).toInt() - (range2.g as Number).toInt())
            }
            16 -> {
                // Compose's Invalidation (by location) is package-private in the runtime, which never
                // hands its invalidations to this comparator; other elements order themselves.
                val i1 = o1 as Comparable<Any>
                val i2 = o2
                return i1.compareTo(i2)
            }
            17 -> {
                val item1 = o1 as i3.d_2
                val item2 = o2 as i3.d_2
                // Sorts descending on b.
                return item2.b.compareTo(item1.b)
            }
            18 -> {
                val record = o1 as p3.d_2
                val record2 = o2 as p3.d_2
                return record.a.b.compareTo(record2.a.b)
            }
            19 -> {
                val stamp1 = o1 as p3.c_2
                val stamp2 = o2 as p3.c_2
                return stamp1.b.compareTo(stamp2.b)
            }
            20 -> {
                val track = o1 as D_2
                val track2 = o2 as D_2
                // Sorts descending on b, with ties broken ascending on c and then on d. For
                // example, equal b values with c of 1 and 2 put c=1 first.
                return track2.b.compareTo(track.b).let { cmp ->
                    if (cmp == 0) track.c.compareTo(track2.c).let { cmp2 ->
                        if (cmp2 == 0) track.d.compareTo(track2.d) else cmp2
                    } else cmp
                }
            }
            21 -> {
                val track = o1 as D_2
                val track2 = o2 as D_2
                // All three keys, a, then c, then d, sort descending.
                return track2.a.compareTo(track.a).let { cmp ->
                    if (cmp == 0) track2.c.compareTo(track.c).let { cmp2 ->
                        if (cmp2 == 0) track2.d.compareTo(track.d) else cmp2
                    } else cmp
                }
            }
            22 -> {
                val a = o1 as w2.b_2
                val b = o2 as w2.b_2
                // Sorts ascending on c, with ties broken ascending on b.
                return a.c.compareTo(b.c).let { cmp ->
                    if (cmp == 0) a.b.compareTo(b.b) else cmp
                }
            }
            23 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Newest files come first.
                return f2.lastModified().compareTo(f1.lastModified())
            }
            else -> {
                val n1 = o1 as r0_2
                val n2 = o2 as r0_2
                // Each element must be both r0_2 and F_2, and elements are ordered ascending on
                // F_2's a.
                return (n1 as F_2).a.compareTo((n2 as F_2).a)
            }
        }
    }

    companion object {
        /** Length of an event file's name prefix: "event" and a 10-digit counter. */
        const val PREFIX_LENGTH = 15
    }
}
