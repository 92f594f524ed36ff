package util

/** List helpers of the Compose utilities (fastJoinToString), lowered. */
object ListUtils {
    /**
     * The items of [list], each through [transform], joined with [separator]; bit 0 of
     * [defaults] defaults the separator to ", " (prefix, postfix, limit and truncation: bits 1 to
     * 4, always their defaults here).
     */
    @JvmStatic
    fun fastJoinToString(list: List<*>, separator: CharSequence?, transform: ((Any?) -> CharSequence)?, defaults: Int): String {
        val sep = if (defaults and 1 != 0) ", " else separator ?: ", "
        val sb = StringBuilder()
        for (i in list.indices) {
            if (i > 0) sb.append(sep)
            val item = list[i]
            sb.append(if (transform != null) transform(item) else item.toString())
        }
        return sb.toString()
    }
}
