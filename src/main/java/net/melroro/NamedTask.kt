package net.melroro

abstract class NamedTask(
  val name: String,
  val repeating: Boolean
) {
  var queue: TaskQueue? = null

  var nextExecuteNanos: Long = -1L

  /** Runs the task once and returns the delay in nanoseconds before the next run, or -1L for none. */
  abstract fun runOnce(): Long

  /**
   * Final, so every subclass prints as its name alone.
   */
  final override fun toString(): String = name
}
