package app.jobs;

import org.jetbrains.annotations.NotNull;

/**
 * A unit of work put on a JobQueue and run by the BatchExecutor whose operations name it.
 */
public interface Job {
  /// The operation this job performs (see BatchExecutor.getOperations).
  @NotNull String getOperation();
}
