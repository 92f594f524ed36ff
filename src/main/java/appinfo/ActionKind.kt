package appinfo

/** Which menu action the user took (reported after the action ran); the default is opening an app. */
data class ActionKind(val name: String = "OPEN_APP") {
    companion object {
        @JvmField val RATE_APP = ActionKind("RATE_APP")
        @JvmField val HELP_CENTER = ActionKind("HELP_CENTER")
        @JvmField val TERMS = ActionKind("TERMS")
        @JvmField val PRIVACY = ActionKind("PRIVACY")
        @JvmField val SUBSCRIPTION_HELP = ActionKind("SUBSCRIPTION_HELP")
        @JvmField val MORE_APPS = ActionKind("MORE_APPS")
        @JvmField val MANAGE_SUBSCRIPTIONS = ActionKind("MANAGE_SUBSCRIPTIONS")
        @JvmField val SUPPORT_EMAIL = ActionKind("SUPPORT_EMAIL")
    }
}
