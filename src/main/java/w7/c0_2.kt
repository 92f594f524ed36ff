package w7

/** A measurement service call; [e] is the host that it runs in. */
class c0_2(@JvmField val e: e1_2)
