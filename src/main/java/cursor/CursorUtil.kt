package cursor

import android.database.Cursor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/** Cursor and navigation lookups used by the app's generated and hand-written helpers. */
object CursorUtil {

    /** The index of column [name] in [cursor]; throws when it has no such column. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    /** The navigation controller that hosts [host], a fragment or a view inside a navigation host. */
    @JvmStatic
    fun controllerOf(host: Any): NavController = when (host) {
        is Fragment -> NavHostFragment.findNavController(host)
        is View -> Navigation.findNavController(host)
        else -> throw IllegalArgumentException("$host is neither a fragment nor a view of a navigation host")
    }
}
