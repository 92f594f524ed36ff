package encoding

/** The options of a Glide load. */
typealias Options = com.bumptech.glide.load.Options
