package A7

/** Play services' TaskCompletionSource under an R8 name. */
typealias j_2 = com.google.android.gms.tasks.TaskCompletionSource<Any?>
