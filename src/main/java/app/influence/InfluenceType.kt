package app.influence

/** How a session was influenced by a notification or in-app message. */
enum class InfluenceType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED,
}
