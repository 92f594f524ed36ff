package player

/** A renderer's decoder counters (media3's DecoderCounters). */
typealias PlaybackStats = androidx.media3.exoplayer.DecoderCounters
