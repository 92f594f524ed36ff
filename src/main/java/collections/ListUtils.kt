/*
 * Wraps the JDK's immutable list of a single element.
 */
package collections

object ListUtils {
    @JvmStatic
    fun <T> listOfOne(element: T): List<T> = java.util.Collections.singletonList(element)
}
