@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push.factories

import app.lifecycle.PropertiesModelStore
import app.util2.DeviceService
import app.util2.DeviceTypeServiceKey
import app.util2.ServiceProvider
import com.onesignal.core.internal.config.x_2
import com.onesignal.notifications.internal.registration.impl.d_2
import com.onesignal.notifications.internal.registration.impl.h_2
import com.onesignal.notifications.internal.registration.impl.t_2
import com.onesignal.notifications.internal.registration.impl.y_2
import com.onesignal.notifications.internal.registration.impl.z_2

/**
 * The result is typed Any, so callers must cast it to the registrator type they expect.
 */
internal object PushRegistratorFactory : (ServiceProvider) -> Any {
    override fun invoke(it: ServiceProvider): Any {
        // Throws ClassCastException if the service under DeviceTypeServiceKey is not a
        // DeviceService.
        val deviceService = it.getService(DeviceTypeServiceKey::class.java) as DeviceService
        // Fire OS is checked before Android, so a device that reports both gets h_2.
        if (deviceService.isFireOSDeviceType)
        {
            return h_2(it.getService(PropertiesModelStore::class.java))
        }
        else if (deviceService.isAndroidDeviceType) {
            // Android devices without the FCM library fall back to z_2. Devices that are neither
            // type get y_2.
            if (deviceService.hasFCMLibrary)
                return t_2(
                    it.getService(x_2::class.java),
                    it.getService(PropertiesModelStore::class.java),
                    it.getService(d_2::class.java),
                    deviceService)

            return z_2()
        }
        else return y_2(deviceService, it.getService(PropertiesModelStore::class.java))
    }
}
