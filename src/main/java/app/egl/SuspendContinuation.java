/*
 * Continuation record for VideoSaver.run: on resume it stores the result, sets the top bit of
 * state, and calls run again with itself.
 */
package app.egl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int state;
    public VideoSaver owner;
    public Object result;
    public final VideoSaver host;

    public SuspendContinuation(VideoSaver editorVideoWriter, ContinuationImpl completion) {
        super(completion);
        this.host = editorVideoWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.run(this);
    }
}
