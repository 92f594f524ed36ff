package M3

import android.database.sqlite.SQLiteDatabase

/** The wrapper of a framework SQLiteDatabase that the open helper hands out; [g] is the wrapped database. */
class c_2(@JvmField val g: SQLiteDatabase)
