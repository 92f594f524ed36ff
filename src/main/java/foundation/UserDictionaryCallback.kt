package foundation

import dictionary.UserDictionarySource

/** Looks completions up in a user dictionary (kind 14): the words of [source] that start with the prefix. */
class UserDictionaryCallback(private val source: UserDictionarySource, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = source.wordsStartingWith(p1 as String)
}
