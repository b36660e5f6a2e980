/*
 * Describes InitialTopUpConfirmActivityModule to the Dagger 1 runtime: it lists
 * InitialTopUpConfirmActivity as the only members-injection target and creates the module with its
 * no-argument constructor.
 */
package de.talvovio.meincongstar.features.topup.initial;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugin holder of modules and their provided dependencies.
 */
public final class InitialTopUpConfirmActivityModule$$ModuleAdapter extends ModuleAdapter<InitialTopUpConfirmActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InitialTopUpConfirmActivityModule$$ModuleAdapter() {
    // getBindings is not overridden, so this module adds no provides bindings of its own.
    super(de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false );
  }

  @Override
  public InitialTopUpConfirmActivityModule newModule() {
    return new InitialTopUpConfirmActivityModule();
  }
}
