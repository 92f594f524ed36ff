package lang

/** Thrown when a value matches none of the cases a when/switch expects (kind: which switch). */
class DecodeFailure(val kind: Int) : IllegalStateException("no branch matched ($kind)")
