package w7

/** Shortens a stack trace before it is reported. */
interface y_2 {
    fun i(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
