/*
 * Registers TopUpDirectDebitModule with Dagger 1. TopUpDirectDebitActivity is its only
 * members-injection target, and ActivityWithNavigationDrawerModule is included. The module adds no
 * provides bindings, so newModule builds a stateless instance with the no-arg constructor.
 */
package de.talvovio.meincongstar.features.topup.directdebit;

import dagger.internal.ModuleAdapter;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

public final class TopUpDirectDebitModule$$ModuleAdapter extends ModuleAdapter<TopUpDirectDebitModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class };

  public TopUpDirectDebitModule$$ModuleAdapter() {
    // Passed in ModuleAdapter's order: overrides false, complete true, library false.
    super(TopUpDirectDebitModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public TopUpDirectDebitModule newModule() {
    return new TopUpDirectDebitModule();
  }
}
