package scaling

/** How exactly a loaded image must match the requested size. */
typealias FitPrecision = coil.size.Precision
