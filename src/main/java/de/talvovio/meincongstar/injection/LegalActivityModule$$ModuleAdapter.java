/*
 * Registers LegalActivityModule with Dagger's runtime. LegalActivity may be member-injected and
 * ActivityWithNavigationDrawerModule is installed alongside it. The adapter adds no bindings of
 * its own, so the activity's dependencies come from that include or from the wider graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class LegalActivityModule$$ModuleAdapter
    extends ModuleAdapter<LegalActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.helpandservice.LegalActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class, };

  public LegalActivityModule$$ModuleAdapter() {
    super(LegalActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LegalActivityModule newModule() {
    return new LegalActivityModule();
  }
}
