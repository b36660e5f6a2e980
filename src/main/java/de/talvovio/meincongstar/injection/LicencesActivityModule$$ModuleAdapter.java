/*
 * Registers LicencesActivityModule with Dagger's runtime. LicencesActivity may be member-injected
 * and ActivityWithNavigationDrawerModule is installed alongside it. The adapter adds no bindings,
 * so the activity's dependencies come from that include or from the graph it extends.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class LicencesActivityModule$$ModuleAdapter
    extends ModuleAdapter<LicencesActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.helpandservice.LicencesActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class, };

  public LicencesActivityModule$$ModuleAdapter() {
    super(LicencesActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LicencesActivityModule newModule() {
    return new LicencesActivityModule();
  }
}
