package d8

import com.google.common.collect.ComparisonChain

/**
 * R8 name of Guava's ComparisonChain, with its R8 members; it holds the real chain and hands each
 * comparison to it.
 */
class z_2(@JvmField val chain: ComparisonChain) {

    /** compare(left, right) for ints. */
    fun a(left: Int, right: Int): z_2 = z_2(chain.compare(left, right))

    /** compare(left, right, comparator). */
    fun <T> b(left: T, right: T, comparator: Comparator<in T>): z_2 = z_2(chain.compare(left, right, comparator))

    /** result() */
    fun e(): Int = chain.result()

    companion object {
        /** The chain after a first comparison that gave [result] (ComparisonChain's classify). */
        @JvmStatic
        fun f(result: Int): z_2 = z_2(ComparisonChain.start().compare(result, 0))
    }
}
