package app.queryimpl

/** OneSignal's database, on which query(...) runs. */
typealias QueryTarget = com.onesignal.core.internal.database.IDatabase
