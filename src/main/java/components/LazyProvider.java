package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * A provider whose instance may arrive later (Firebase components' OptionalProvider): until it
 * arrives {@link #delegate} is {@link #NONE} and {@link #handler} holds what is to run with it.
 */
public class LazyProvider {
    /** The delegate of a provider whose instance has not arrived. */
    public static final Provider<Object> NONE = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public volatile Provider<Object> delegate = NONE;

    public LazyProvider(Deferred.DeferredHandler<Object> handler) {
        this.handler = handler;
    }
}
