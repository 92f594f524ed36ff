// Stand-in for Firebase Remote Config (not served): one config value; `a` is its text and `b` its
// source (0 static default, 1 in-app default, 2 remote).
package a9

class r_2(@JvmField val a: String, @JvmField val b: Int) {
    fun asString(): String = a

    fun asBoolean(): Boolean = when (a.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    fun asLong(): Long = if (b == 0) 0L else a.trim().toLongOrNull() ?: 0L
}
