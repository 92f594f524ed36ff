@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push.factories

import app.intent.DeviceTracker
import app.intent.NoOpTracker
import app.intent.Tracker
import com.onesignal.core.internal.application.IApplicationService
import com.onesignal.core.internal.time.ITime
import com.onesignal.common.services.IServiceProvider
import com.onesignal.core.internal.config.x_2

/**
 * Returns a NoOpTracker instead of null when tracking is not allowed, so callers always get a
 * Tracker.
 */
internal object TrackerFactory : (IServiceProvider) -> Tracker {
    override fun invoke(it: IServiceProvider): Tracker {
        if (DeviceTracker.canTrack())
            return DeviceTracker(
                it.getService(IApplicationService::class.java),
                it.getService(x_2::class.java),
                it.getService(ITime::class.java)
            )

        return NoOpTracker()
    }
}
