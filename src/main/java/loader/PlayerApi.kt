package loader

/**
 * A factory interface that one of the classes folded by R8 into app.player.base.AbstractPlayer
 * implements: it creates a stream for a media period.
 */
interface PlayerApi {
    fun createStream(mediaPeriodId: MediaPeriodId): SampleStream
}
