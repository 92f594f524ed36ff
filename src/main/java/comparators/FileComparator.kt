package comparators

import java.io.File

/**
 * Orders files newest first by their last-modified time ([kind] 5 is the only one built); equal
 * times keep name order.
 */
class FileComparator(private val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int {
        val byTime = b.lastModified().compareTo(a.lastModified())
        return if (byTime != 0) byTime else a.name.compareTo(b.name)
    }
}
