package app.query

/** OneSignal's database (the holder through which queries run). */
typealias QueryHolder = com.onesignal.core.internal.database.IDatabase
