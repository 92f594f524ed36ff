package measurement

import analytics.AnalyticsCollector
import android.content.Context
import config.DrmSessionManager

/**
 * The measurement SDK's service container (an internal class of play-services-measurement): the
 * context and the components it created, which the component base (folded by R8 into
 * app.player.base.AbstractPlayer) hands out. Its checks throw as the SDK's do.
 */
class AppMeasurement(
    val context: Context,
    val analyticsCollector: AnalyticsCollector,
    val mediaSourceFactory: DrmSessionManager,
    val audioRenderer: AudioRenderer,
    val videoRenderer: Logger2,
    val seekParameters: Scheduler,
    val trackSelector: TrackSelector,
) {
    /** A component that is usable only once it has been initialized. */
    interface Component {
        val isInitialized: Boolean
    }

    companion object {
        /** Throws unless [component] exists and has been initialized. */
        @JvmStatic
        fun checkInitialized(component: Component?) {
            if (component == null) throw IllegalStateException("Component not created")
            if (!component.isInitialized) throw IllegalStateException("Component not initialized: ${component.javaClass}")
        }

        /** Throws unless [component] exists. */
        @JvmStatic
        fun checkCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
