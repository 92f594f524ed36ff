package pe

/**
 * R8 name of kotlin.NoWhenBranchMatchedException (R8 gave the merged exception class an int
 * selector; the selector is kept only as the constructor argument).
 */
class k(@JvmField val kind: Int) : NoWhenBranchMatchedException()
