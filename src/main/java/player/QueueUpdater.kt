package player

/**
 * Brings the analytics collector's media period queue up to date with the player's
 * (DefaultAnalyticsCollector.updateMediaPeriodQueueInfo, TaggedRunnable kind 9).
 */
class QueueUpdater(val collector: PlaybackCollector)
