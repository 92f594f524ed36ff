package app.jobs;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Outcome of one BatchExecutor.execute call: the SyncResult of each job of the batch.
 */
public final class BatchResult {
  public final @NotNull Map<Job, SyncResult> results;

  public BatchResult(final @NotNull Map<Job, SyncResult> results) {
    this.results = results;
  }
}
