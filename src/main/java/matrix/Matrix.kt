package matrix

/** A grid of int [values] with its [dimension] (a geometry.Dimension). */
class Matrix(@JvmField val dimension: Any, @JvmField val values: Any)
