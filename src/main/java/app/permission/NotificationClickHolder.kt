/*
 * Owns one ClickRelay that notification click listeners post into.
 */
package app.permission

import android.content.Context
import relay.ClickRelay

class NotificationClickHolder(val context: Context) {
    val clickHandler: ClickRelay = ClickRelay()
}
