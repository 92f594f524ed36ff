package app.jobs;

/**
 * Outcome of a job run. Only FAIL_RETRY is documented as retriable.
 */
public enum SyncResult {
  /// Success.
  SUCCESS,
  SUCCESS_STARTING_ONLY,
  /// Retriable error.
  FAIL_RETRY,
  /// Job was not successful, don't retry it.
  FAIL_NORETRY,
  /// Unauthorized.
  FAIL_UNAUTHORIZED,
  /// Conflict.
  FAIL_CONFLICT,
  FAIL_PAUSE_OPREPO
}
