/*
 * Adapts WinBackActivityModule to the Dagger 1 runtime. It registers no bindings, only
 * WinBackActivity as a target for field injection.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class WinBackActivityModule$$ModuleAdapter extends ModuleAdapter<WinBackActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.winback.WinBackActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public WinBackActivityModule$$ModuleAdapter() {
    // complete true means linking must resolve every dependency of WinBackActivity from this
    // module together with the graph it extends.
    super(WinBackActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public WinBackActivityModule newModule() {
    return new WinBackActivityModule();
  }
}
