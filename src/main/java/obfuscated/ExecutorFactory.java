/*
 * A factory that builds a new EntryRepository on each get() call. It pulls an Executor, an
 * EntryStore, an ItemChangeListener and a Mapper from its four injected providers. Each dependency
 * is fetched at call time, so the providers decide whether the instances are shared.
 */
package obfuscated;

import java.util.concurrent.Executor;

@GeneratedFactory
@QualifierInfo
@ScopeInfo
public final class ExecutorFactory implements InstanceFactory {
    public final InstanceProvider executor;
    public final InstanceProvider settings;
    public final ValueProvider eventBus;
    public final InstanceProvider logger;

    public ExecutorFactory(InstanceProvider executor, InstanceProvider settings, ValueProvider eventBus, InstanceProvider logger) {
        this.executor = executor;
        this.settings = settings;
        this.eventBus = eventBus;
        this.logger = logger;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a provider yields a different type.
        return new EntryRepository((Executor) this.executor.get(), (EntryStore) this.settings.get(), (ItemChangeListener) this.eventBus.get(), (Mapper) this.logger.get());
    }
}
