package C

/** Invented name of the draw-cache lambda of R8's merged lambda class [Z_2]. */
typealias DrawCacheCommand = Z_2
