/*
 * Picks which push registration object to build from the device service's platform checks, taking
 * each dependency from the same service provider. The file-level suppression lets this code
 * reference the library's internal types. Fire OS is tested first, then Android, and every other
 * device type falls through to the last case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push.factories

import com.onesignal.core.internal.application.IApplicationService
import com.onesignal.core.internal.device.IDeviceService
import com.onesignal.common.services.IServiceProvider
import com.onesignal.core.internal.config.x_2
import com.onesignal.notifications.internal.registration.impl.d_2
import com.onesignal.notifications.internal.registration.impl.h_2
import com.onesignal.notifications.internal.registration.impl.t_2
import com.onesignal.notifications.internal.registration.impl.y_2
import com.onesignal.notifications.internal.registration.impl.z_2

internal object PushRegistratorFactory : (IServiceProvider) -> Any {
    override fun invoke(it: IServiceProvider): Any {
        val deviceService = it.getService(IDeviceService::class.java) as IDeviceService
        // Checked before the Android test, so a device reporting Fire OS takes this branch
        // whatever the Android flag says.
        if (deviceService.isFireOSDeviceType)
        {
            return h_2(it.getService(IApplicationService::class.java))
        }
        else if (deviceService.isAndroidDeviceType) {
            // An Android device without the FCM library gets z_2, built with no dependencies.
            if (deviceService.hasFCMLibrary)
                return t_2(
                    it.getService(x_2::class.java),
                    it.getService(IApplicationService::class.java),
                    it.getService(d_2::class.java),
                    deviceService)

            return z_2()
        }
        else return y_2(deviceService, it.getService(IApplicationService::class.java))
    }
}
