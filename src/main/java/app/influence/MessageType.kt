/*
 * Maps each message type to its wire name. fromString matches exactly and throws
 * NoSuchElementException for null or unknown text.
 */
package app.influence

enum class MessageType(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    companion object {
        @JvmStatic
        fun fromString(value: String?): MessageType {
            return values().first { it.nameValue == value }
        }
    }

    fun equalsName(otherName: String): Boolean = nameValue == otherName

    override fun toString(): String {
        return nameValue
    }
}
