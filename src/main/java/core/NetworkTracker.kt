package core

import android.content.Context
import android.net.ConnectivityManager

/** Tracks whether the device is online, so uploads wait for a network. */
class NetworkTracker(private val service: MeasurementService) {
    private var connectivity: ConnectivityManager? = null

    fun initialize() {
        connectivity = service.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        service.componentInitialized()
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected == true
}
