/*
 * Assembles a new ServiceImpl on each call to get: it reads the app context from its holder, pulls
 * cache, storage, clock, executor, mapper and event logger from their providers, and creates fresh
 * Metrics and DateHelper objects. Whether repeated calls share the pulled objects depends on the
 * providers, while Metrics and DateHelper are new every time. The providers are asked in a fixed
 * order, and the nine values go to ServiceImpl in that same order.
 */
package obfuscated;

import android.content.Context;

import java.util.concurrent.Executor;

@ServiceScope
@ServiceModule
@ComponentBinding
public final class ServiceFactory implements ServiceSupplier {
    public final ContextHolder context;

    public final Provider logger;

    public final Provider cache;
    public final Provider executor;
    public final TypedProvider clock;
    public final Provider scheduler;
    public final MetricsHolder metrics;
    public final SettingsHolder settings;
    public final Provider storage;

    /**
     * Constructor order differs from the field order and from the ServiceImpl argument order, so
     * positional wiring must follow this signature.
     */
    public ServiceFactory(ContextHolder context, Provider cache, Provider storage, TypedProvider clock, Provider executor, Provider scheduler, MetricsHolder metrics, SettingsHolder settings, Provider logger) {
        this.context = context;
        this.cache = cache;
        this.storage = storage;
        this.clock = clock;
        this.executor = executor;
        this.scheduler = scheduler;
        this.metrics = metrics;
        this.settings = settings;
        this.logger = logger;
    }

    @Override
    public final Object get() {
        Context appContext = (Context) this.context.value;
        CacheStore cacheStore = (CacheStore) this.cache.get();
        StorageEngine storageEngine = (StorageEngine) this.storage.get();
        ClockSource clockSource = (ClockSource) this.clock.get();
        Executor executorInstance = (Executor) this.executor.get();
        Mapper mapper = (Mapper) this.scheduler.get();
        // The metrics and settings holders are only checked for null through getClass; nothing
        // from them feeds the new Metrics or DateHelper.
        this.metrics.getClass();
        Metrics metricsInstance = new Metrics();
        this.settings.getClass();
        DateHelper dateHelper = new DateHelper();
        EventLogger eventLogger = (EventLogger) this.logger.get();

        return new ServiceImpl(
                appContext,
                cacheStore,
                storageEngine,
                clockSource,
                executorInstance,
                mapper,
                metricsInstance,
                dateHelper,
                eventLogger
        );
    }
}
