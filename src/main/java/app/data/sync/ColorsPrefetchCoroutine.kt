package app.data.sync

/** The fonts content repository that the fonts screen reads. */
typealias ColorsPrefetchCoroutine = FontsContentRepoImpl
