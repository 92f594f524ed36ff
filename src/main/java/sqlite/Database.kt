package sqlite

/** Invented name of androidx.sqlite.db.SupportSQLiteDatabase. */
typealias Database = androidx.sqlite.db.SupportSQLiteDatabase
