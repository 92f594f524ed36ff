/*
 * Asks the push SDK singleton's notification service to request permission, passing true.
 */
package app.permission

import pushsdk.PushSdk

suspend fun requestNotificationPermission() {
    val sdk = PushSdk.instance()
    val service = sdk.notifications
    service.requestPermission(true)
}
