/*
 * Immutable result of an in-app message fetch: the message content and whether the caller should
 * retry. Both are set once in the constructor and only read afterwards.
 */
package app.inapp.fetch;

import com.onesignal.inAppMessages.internal.InAppMessageContent;

public final class FetchResult {

    private final InAppMessageContent content;
    private final boolean shouldRetry;

    public FetchResult(InAppMessageContent content, boolean shouldRetry) {
        this.content = content;
        this.shouldRetry = shouldRetry;
    }

    public final InAppMessageContent getContent() {
        return this.content;
    }

    public final boolean getShouldRetry() {
        return this.shouldRetry;
    }
}
