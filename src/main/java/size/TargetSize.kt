package size

typealias TargetSize = coil.size.Size
