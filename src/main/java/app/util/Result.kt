package app.util

/** State of a file download: progress in percent, success, or [Error] (app/util/ErrorResult.kt). */
sealed class Result {
    data class Progress(val progress: Int) : Result()

    object Success : Result()
}
