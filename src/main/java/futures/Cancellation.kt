package futures

/** The value of a cancelled future: whether it was interrupted, and why it was cancelled. */
class Cancellation(val wasInterrupted: Boolean, val cause: Throwable?)
