/*
 * Dependency graph for a runtime component: ComponentBuilder takes an Android Context and wires
 * providers, factories and stores into a Component, whose two accessors return the entry store and
 * the result store. The context must be set before build is called, because build throws
 * IllegalStateException otherwise. Build order matters, since each factory receives providers
 * created earlier in build, and the result store provider comes last because it depends on the
 * task runner, service and executor factories. Cached providers are wrapped with
 * ScopedProvider.of, and fresh ProviderModule and SupportModule instances are created for each
 * consumer.
 */
package obfuscated;

import android.content.Context;

@GeneratedComponent
final class ComponentHolder2 {
    private ComponentHolder2() {
    }
    
    public static final class Component extends RuntimeComponent
    {
        public Provider executorProvider;
        public ContextHolder contextHolder;
        public Provider cacheProvider;
        public Storage storage;
        public Provider storageProvider;
        public Provider repositoryProvider;
        public Config config;
        public TaskRunnerFactory taskRunnerFactory;
        public ServiceFactory serviceFactory;
        public ExecutorFactory executorFactory;
        public Provider resultStoreProvider;
        
        /**
         * Casts whatever the repository provider yields to EntryStore, so a provider that returns
         * another type fails here with ClassCastException.
         */
        @Override
        public final EntryStore getEntryStore() {
            return (EntryStore)this.repositoryProvider.get();
        }
        
        @Override
        public final ResultStore getResultStore() {
            return (ResultStore)this.resultStoreProvider.get();
        }
    }
    
    public static final class ComponentBuilder implements RuntimeComponent.Builder
    {
        public Context context;

        private ComponentBuilder() {
        }
        
        /**
         * Each call creates a new Component with its own set of ScopedProvider wrappers.
         */
        public final Component build() {
            final Context context = this.context;
            if (context == null) {
                // The message is the canonical name of the Context class followed by " must be
                // set".
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            final Component component = new Component();
            component.executorProvider = ScopedProvider.of(ContextModule.Holder.INSTANCE);
            final ContextHolder contextHolder = component.contextHolder = new ContextHolder<>(context);
            final ProviderModule providerModule = ProviderModule.create();
            final SupportModule supportModule = SupportModule.create();
            final ContextualFactoryProvider factoryProvider = new ContextualFactoryProvider(contextHolder, providerModule, supportModule);
            component.cacheProvider = ScopedProvider.of(new ProviderFactory(component.contextHolder, factoryProvider));
            component.storage = new Storage(component.contextHolder, StoreModule.Holder.INSTANCE, ConfigProvider2.Holder.INSTANCE);
            component.storageProvider = ScopedProvider.of(new StorageProviderFactory(component.contextHolder));
            // Uses both storage and storageProvider, so those two assignments must come before
            // this one.
            component.repositoryProvider = ScopedProvider.of(new RepositoryFactory(ProviderModule.create(), SupportModule.create(), TimerModule.Holder.INSTANCE, component.storage, component.storageProvider));
            final TimerFactory timerFactory = new TimerFactory(ProviderModule.create());
            final Config config = new Config(component.contextHolder, component.repositoryProvider, timerFactory, SupportModule.create());
            component.config = config;
            // Local copies feed the three factories below. repositoryProvider is passed several
            // times, filling more than one dependency slot in each.
            final Provider executorProvider = component.executorProvider;
            final Provider cacheProvider = component.cacheProvider;
            final Provider repositoryProvider = component.repositoryProvider;
            component.taskRunnerFactory = new TaskRunnerFactory(executorProvider, cacheProvider, config, repositoryProvider, repositoryProvider);
            component.serviceFactory = new ServiceFactory(component.contextHolder, cacheProvider, repositoryProvider, config, executorProvider, repositoryProvider, ProviderModule.create(), SupportModule.create(), repositoryProvider);
            component.executorFactory = new ExecutorFactory(component.executorProvider, repositoryProvider, component.config, repositoryProvider);
            // Depends on the three factories assigned just above, so it has to be built last.
            component.resultStoreProvider = ScopedProvider.of(new ResultStoreFactory(ProviderModule.create(), SupportModule.create(), component.taskRunnerFactory, component.serviceFactory, component.executorFactory));
            return component;
        }

        /**
         * Public constructor whose int argument is ignored; it delegates to the private
         * no-argument constructor.
         */
        public ComponentBuilder(int i) {
            this();
        }
    }
}
