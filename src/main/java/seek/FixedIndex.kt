package seek

/** The seek map of a stream that cannot seek (media3's SeekMap.Unseekable). */
typealias FixedIndex = androidx.media3.extractor.SeekMap.Unseekable
