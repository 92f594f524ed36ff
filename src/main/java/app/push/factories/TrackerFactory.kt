@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push.factories

import app.intent.DeviceTracker
import app.intent.NoOpTracker
import app.intent.Tracker
import app.lifecycle.PropertiesModelStore
import app.texteditor.ConfigServiceKey
import app.util2.ServiceProvider
import com.onesignal.core.internal.config.x_2

/**
 * Returns a NoOpTracker instead of null when tracking is not allowed, so callers always get a
 * Tracker.
 */
internal object TrackerFactory : (ServiceProvider) -> Tracker {
    override fun invoke(it: ServiceProvider): Tracker {
        if (DeviceTracker.canTrack())
            return DeviceTracker(
                it.getService(PropertiesModelStore::class.java),
                it.getService(x_2::class.java),
                it.getService(ConfigServiceKey::class.java)
            )

        return NoOpTracker()
    }
}
