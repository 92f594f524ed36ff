package components;

import com.google.firebase.inject.Provider;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The set of all instances of a multi-bound component (Firebase components' LazySet): providers
 * wait in {@link #pending} until the set is first read; after that {@link #values} holds the
 * instances.
 */
public class SetCollector {
    public final Set<Provider<?>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> values;

    public SetCollector(Collection<Provider<?>> providers) {
        pending.addAll(providers);
    }

    /** The instances, resolving the waiting providers on the first read. */
    public Set<Object> get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set<Object> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (Provider<?> provider : pending) {
                        resolved.add(provider.get());
                    }
                    pending.clear();
                    values = resolved;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
