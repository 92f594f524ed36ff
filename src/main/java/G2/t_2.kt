package G2

/** R8 name of media3's SlidingPercentile.Sample (private there): its index [a], weight [b] and value [c]. */
class t_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Float)
