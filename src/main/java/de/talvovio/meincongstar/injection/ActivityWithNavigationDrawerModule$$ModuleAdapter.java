/*
 * Registers ActivityWithNavigationDrawerModule with the graph. It contributes no bindings, only
 * its two member-injection keys. newModule lets the graph create the module itself through the
 * no-argument constructor instead of needing a supplied instance.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class ActivityWithNavigationDrawerModule$$ModuleAdapter extends ModuleAdapter<ActivityWithNavigationDrawerModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer", "members/de.talvovio.meincongstar.features.main.NavigationDrawerViewModel$Factory", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityWithNavigationDrawerModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule newModule() {
    return new de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule();
  }
}
