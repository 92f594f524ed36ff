/*
 * Builds the analytics tracker for the service provider. It returns a Firebase-backed tracker when
 * FirebaseAnalyticsTracker.canTrack() reports true, and a NoAnalyticsTracker otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push.factories

import com.onesignal.core.internal.application.IApplicationService
import com.onesignal.core.internal.time.ITime
import com.onesignal.common.services.IServiceProvider
import com.onesignal.core.internal.config.x_2
import com.onesignal.notifications.internal.analytics.impl.FirebaseAnalyticsTracker
import com.onesignal.notifications.internal.analytics.impl.NoAnalyticsTracker
import com.onesignal.notifications.internal.analytics.IAnalyticsTracker

internal object TrackerFactory : (IServiceProvider) -> IAnalyticsTracker {
    override fun invoke(it: IServiceProvider): IAnalyticsTracker {
        // canTrack is consulted on every call, and the three constructor dependencies are fetched
        // only on the Firebase path.
        if (FirebaseAnalyticsTracker.canTrack())
            return FirebaseAnalyticsTracker(
                it.getService(IApplicationService::class.java),
                it.getService(x_2::class.java),
                it.getService(ITime::class.java)
            )

        return NoAnalyticsTracker()
    }
}
