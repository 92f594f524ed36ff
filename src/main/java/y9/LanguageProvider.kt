package y9

/** OneSignal's language context (the language sent with the user's properties). */
typealias LanguageProvider = com.onesignal.core.internal.language.ILanguageContext
