package arrays

/** Glide's pool of reusable arrays. */
typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
