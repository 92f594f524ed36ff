/*
 * Records named outcomes in three forms: plain, with a float value, or as a unique outcome.
 */
package app.outcomes;

import org.jetbrains.annotations.NotNull;

public interface OutcomeRecorder {
    void addOutcome(@NotNull String outcome);

    void addOutcomeWithValue(@NotNull String outcome, float value);

    void addUniqueOutcome(@NotNull String outcome);
}
