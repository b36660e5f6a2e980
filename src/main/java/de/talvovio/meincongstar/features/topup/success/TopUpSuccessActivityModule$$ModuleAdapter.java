/*
 * Registers TopUpSuccessActivityModule with Dagger 1. TopUpSuccessActivity is its only
 * members-injection target, and ActivityWithNavigationDrawerModule is included. The module holds
 * no state and provides nothing itself, so newModule builds it with the no-arg constructor.
 */
package de.talvovio.meincongstar.features.topup.success;

import dagger.internal.ModuleAdapter;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

public final class TopUpSuccessActivityModule$$ModuleAdapter extends ModuleAdapter<TopUpSuccessActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class };

  public TopUpSuccessActivityModule$$ModuleAdapter() {
    // Passed in ModuleAdapter's order: overrides false, complete true, library false.
    super(TopUpSuccessActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public TopUpSuccessActivityModule newModule() {
    return new TopUpSuccessActivityModule();
  }
}
