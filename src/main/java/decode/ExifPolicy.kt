package decode

typealias ExifPolicy = coil.decode.ExifOrientationPolicy
