package lookup

/**
 * Reads [key] from a remote config client as a Boolean flag (kind 28).
 */
class KeyLookup(val key: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(client: Any?): Any? = (client as Z8.d_2).getBoolean(key)
}
