// Stand-in for Firebase Remote Config (not served): ConfigGetParameterHandler, which reads a key
// from the activated configs first (`c`) and then from the in-app defaults (`d`).
package a9

import java.util.TreeSet

class i(@JvmField val c: e_2, @JvmField val d: e_2) {
    private val listeners = ArrayList<(String, d_2) -> Unit>()

    val activeCache: e_2 get() = c
    val defaultsCache: e_2 get() = d

    /** getValue */
    fun d(key: String): r_2 {
        c.current()?.configs?.optString(key, null)?.let { return r_2(it, 2) }
        d.current()?.configs?.optString(key, null)?.let { return r_2(it, 1) }
        return r_2("", 0)
    }

    fun addListener(listener: (String, d_2) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Tells the listeners that [key] was read from the activated [container]. */
    fun notifyListeners(key: String, container: d_2?) {
        if (container == null) return
        val copy = synchronized(listeners) { ArrayList(listeners) }
        copy.forEach { it(key, container) }
    }

    companion object {
        /** getKeysFromCache */
        @JvmStatic
        fun b(cache: e_2): Set<String> {
            val keys = TreeSet<String>()
            val configs = cache.current()?.configs ?: return keys
            val it = configs.keys()
            while (it.hasNext()) keys.add(it.next())
            return keys
        }
    }
}
