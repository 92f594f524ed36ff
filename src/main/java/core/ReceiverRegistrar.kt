/*
 * Registers a receiver for the package-replaced broadcast that only writes an info log line, then
 * counts itself among the service's initialized components.
 */
package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Listens for the package being replaced, which the analytics service logs. */
class ReceiverRegistrar(private val service: MeasurementService) {
    fun initialize() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                service.logger().infoLog.log("Package replaced")
            }
        }
        service.context.registerReceiver(receiver, IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED))
        // Counted only after registerReceiver returns, so a failed registration leaves the count
        // short.
        service.componentInitialized()
    }
}
