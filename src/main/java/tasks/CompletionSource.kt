package tasks

typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
