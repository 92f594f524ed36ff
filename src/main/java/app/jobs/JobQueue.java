/*
 * Queues a job either without waiting or through a suspending call that resumes with a Boolean.
 * Both forms take an import flag.
 */
package app.jobs;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface JobQueue {
  /// Fire-and-forget enqueue.
  void enqueue(final @NotNull Job job, final boolean isImportJob);

  Object enqueueAndWait(final @NotNull Job job, final boolean isImportJob, final @NotNull Continuation<? super Boolean> $completion);
}
