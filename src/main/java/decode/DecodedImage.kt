package decode

typealias DecodedImage = coil.decode.DecodeResult
