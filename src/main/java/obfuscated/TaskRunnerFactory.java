/*
 * Provider that builds a new TaskRunner on every get call from five injected providers, resolving
 * each dependency at that moment.
 */
package obfuscated;

import java.util.concurrent.Executor;

@ScopeInfo
@QualifierInfo
@GeneratedCode
public final class TaskRunnerFactory implements InstanceProvider {
    public final DependencyProvider executor;
    public final DependencyProvider cache;
    public final BoundProvider config;
    public final DependencyProvider logger;
    public final DependencyProvider clock;

    public TaskRunnerFactory(DependencyProvider executor, DependencyProvider cache, BoundProvider config, DependencyProvider logger, DependencyProvider clock) {
        this.executor = executor;
        this.cache = cache;
        this.config = config;
        this.logger = logger;
        this.clock = clock;
    }

    @Override // obfuscated.InstanceProvider
    public final Object get() {
        // config supplies the ItemChangeListener, logger the EntryStore and clock the Mapper; each
        // result is cast, so a provider yielding another type throws ClassCastException here.
        Executor executor = (Executor) this.executor.get();
        ContentCache cache = (ContentCache) this.cache.get();
        ItemChangeListener listener = (ItemChangeListener) this.config.get();
        EntryStore entryStore = (EntryStore) this.logger.get();
        Mapper mapper = (Mapper) this.clock.get();
        return new TaskRunner(executor, cache, listener, entryStore, mapper);
    }
}
