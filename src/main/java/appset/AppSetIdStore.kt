package appset

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the app set id generated for this app is kept ([context] is the app's Context): the id
 * under "app_set_id" and its last use under "app_set_id_last_used_time".
 */
class AppSetIdStore(val context: Any?) {
    companion object {
        /** The preferences file of the app set id. */
        @JvmStatic
        fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    }
}
