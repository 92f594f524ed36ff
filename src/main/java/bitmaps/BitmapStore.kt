package bitmaps

/** Keeps track of the bitmaps handed out and released. */
interface BitmapStore
