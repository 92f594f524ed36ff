package A7

typealias i = com.google.android.gms.tasks.Task<*>
