/*
 * Registers DeepLinkActivityModule with Dagger's runtime. The adapter lists the classes the module
 * may member-inject and creates module instances. It does not override getBindings, so it adds no
 * provider bindings of its own.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class DeepLinkActivityModule$$ModuleAdapter
    extends ModuleAdapter<DeepLinkActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.deeplink.DeepLinkActivity", "members/de.talvovio.meincongstar.features.winback.WinbackDeepLinkOpener", "members/de.talvovio.meincongstar.features.mydata.ProlongContractDeepLinkOpener", "members/de.talvovio.meincongstar.features.deeplink.DeepLinkOpener" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public DeepLinkActivityModule$$ModuleAdapter() {
    // Arguments follow ModuleAdapter's order: injectable keys, static injections, overrides=false,
    // includes, complete=true, library=false.
    super(DeepLinkActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public DeepLinkActivityModule newModule() {
    return new DeepLinkActivityModule();
  }
}
