package bytes

typealias Path = okio.Path
