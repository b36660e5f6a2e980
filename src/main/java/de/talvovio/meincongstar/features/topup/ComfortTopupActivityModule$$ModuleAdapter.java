/*
 * Registers ComfortTopupActivityModule with Dagger 1 without reflection. ComfortTopUpActivity is
 * its only members-injection target, and it has no includes or static injections. The graph gets
 * its instance from the no-arg constructor in newModule.
 */
package de.talvovio.meincongstar.features.topup;

import dagger.internal.ModuleAdapter;

public final class ComfortTopupActivityModule$$ModuleAdapter extends ModuleAdapter<ComfortTopupActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.ComfortTopUpActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ComfortTopupActivityModule$$ModuleAdapter() {
    // The three flags follow ModuleAdapter's order: overrides false, complete true, library false.
    super(ComfortTopupActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public ComfortTopupActivityModule newModule() {
    return new ComfortTopupActivityModule();
  }
}
