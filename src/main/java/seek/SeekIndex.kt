package seek

/** Where a stream can be sought to (media3's SeekMap). */
typealias SeekIndex = androidx.media3.extractor.SeekMap
