/*
 * Supplies a ContextualFactory for dependency injection. Each get call builds a new factory from
 * the context module's context together with a fresh ValueStore and TaskTimer, so callers never
 * share a store or timer through this provider.
 */
package obfuscated;

import android.content.Context;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextualFactoryProvider implements InstanceFactory {
   public final ContextModule contextProvider;
   public final StoreModule storeProvider;
   public final TimerModule timerProvider;

   public ContextualFactoryProvider(ContextModule contextProvider, StoreModule storeProvider, TimerModule timerProvider) {
      this.contextProvider = contextProvider;
      this.storeProvider = storeProvider;
      this.timerProvider = timerProvider;
   }

   @Override
   public final Object get() {
      // The cast requires the context module's context field to hold an android Context.
      ContextualFactory factory = new ContextualFactory((Context)this.contextProvider.context, new ValueStore(), new TaskTimer());
      return factory;
   }
}
