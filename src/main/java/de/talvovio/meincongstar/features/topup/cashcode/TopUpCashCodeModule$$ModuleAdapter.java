/*
 * Registers TopUpCashCodeModule with Dagger 1. The navigation drawer module is listed in INCLUDES,
 * and TopUpCashCodeActivity is the only members-injection target. The module has no state, so
 * newModule can create it with its no-arg constructor whenever the graph needs it.
 */
package de.talvovio.meincongstar.features.topup.cashcode;

import dagger.internal.ModuleAdapter;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

public final class TopUpCashCodeModule$$ModuleAdapter extends ModuleAdapter<TopUpCashCodeModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class };

  public TopUpCashCodeModule$$ModuleAdapter() {
    // The flags are overrides false, complete true and library false, in ModuleAdapter's order.
    super(TopUpCashCodeModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public TopUpCashCodeModule newModule() {
    return new TopUpCashCodeModule();
  }
}
