/*
 * Runs a list of jobs as a suspending call that resumes with a BatchResult and may throw
 * JSONException. Also reports a list of operation strings.
 */
package app.jobs;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.coroutines.Continuation;

public interface BatchExecutor {
  /// Executes a batch of jobs.
  Object execute(@NotNull List<? extends Job> batch, @NotNull Continuation<? super BatchResult> $completion) throws JSONException;

  @NotNull List<String> getOperations();
}
