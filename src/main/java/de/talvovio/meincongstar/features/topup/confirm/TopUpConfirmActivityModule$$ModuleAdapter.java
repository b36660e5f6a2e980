/*
 * Registers TopUpConfirmActivityModule with Dagger 1, with TopUpConfirmActivity as its only
 * members-injection target. It has no includes, and its stateless module comes from the no-arg
 * constructor.
 */
package de.talvovio.meincongstar.features.topup.confirm;

import dagger.internal.ModuleAdapter;

public final class TopUpConfirmActivityModule$$ModuleAdapter extends ModuleAdapter<TopUpConfirmActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TopUpConfirmActivityModule$$ModuleAdapter() {
    // The flag order is overrides, complete, library.
    super(TopUpConfirmActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public TopUpConfirmActivityModule newModule() {
    return new TopUpConfirmActivityModule();
  }
}
