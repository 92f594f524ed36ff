package u4

/** R8 name of Coil's pixel dimension (coil.size.Dimension.Pixels). */
typealias a_2 = coil.size.Dimension.Pixels
