package d8

import com.google.common.collect.ComparisonChain

/** R8 name of ComparisonChain's active chain: [a] is ComparisonChain.start(). */
object B_2 {
    @JvmField
    val a: z_2 = z_2(ComparisonChain.start())
}
