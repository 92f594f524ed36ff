package dictionary

/** A source of the user's own words, offered as completions (see completionHandlerWithUserDictionary). */
interface UserDictionarySource {
    /** The user's words that start with [prefix]. */
    fun wordsStartingWith(prefix: String): List<String>
}
