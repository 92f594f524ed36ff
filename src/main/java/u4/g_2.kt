package u4

/** R8 name of Coil's requested image size (width and height dimensions). */
typealias g_2 = coil.size.Size
