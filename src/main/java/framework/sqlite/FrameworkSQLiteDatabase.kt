package framework.sqlite

/** The framework database that the open helper hands out, seen through its public interface. */
typealias FrameworkSQLiteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
