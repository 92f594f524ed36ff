/*
 * Process-wide singleton with a cache map, preferences and a renderer. Reading either lateinit
 * field before it is assigned throws.
 */
package app.pingback

import android.content.SharedPreferences
import render3.SessionRenderer
import java.util.HashMap

object PingbackHolder{
    val cache: HashMap<Any, Any> = HashMap()
    lateinit var prefs: SharedPreferences
    lateinit var pingbackCollector: SessionRenderer
}
