package elements

/** The kind of a stage element (see resource.ElementType). */
typealias ElementType = resource.ElementType
