package database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room database builders as the graph uses them. */
object Databases {
    @JvmStatic
    fun <T : RoomDatabase> builder(context: Context, klass: Class<T>, name: String): Builder<T> = Builder(context, klass, name)

    class Builder<T : RoomDatabase>(context: Context, klass: Class<T>, name: String) {
        private val builder: RoomDatabase.Builder<T> = Room.databaseBuilder(context, klass, name)

        /** Type converter instances handed to the database when it is built. */
        val typeConverters: MutableList<Any> = ArrayList()

        /** A schema change drops the stored rows instead of needing a migration. */
        fun allowDestructiveMigration(): Builder<T> = apply { builder.fallbackToDestructiveMigration() }

        fun build(): T {
            typeConverters.forEach { builder.addTypeConverter(it) }
            return builder.build()
        }
    }
}
