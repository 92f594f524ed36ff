package lang

/** A when over an enum met a value it has no branch for (kotlin's NoWhenBranchMatchedException). */
class DecodeFailureError(@JvmField val code: Int) : RuntimeException("No when branch matched ($code)")
