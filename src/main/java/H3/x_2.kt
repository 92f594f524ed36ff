package H3

/** R8 name of androidx.sqlite.db.SupportSQLiteOpenHelper.Callback. */
typealias x_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
