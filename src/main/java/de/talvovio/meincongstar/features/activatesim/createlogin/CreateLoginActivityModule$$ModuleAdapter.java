/*
 * Describes CreateLoginActivityModule to Dagger's runtime graph. The login activity is its only
 * injection target, it declares no includes, static injections or provided bindings, and newModule
 * builds it without arguments.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link CreateLoginActivityModule}.
 */
public final class CreateLoginActivityModule$$ModuleAdapter extends ModuleAdapter<CreateLoginActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CreateLoginActivityModule$$ModuleAdapter() {
    // Flags state that this is not an override module, that it is complete, and that it is not a
    // library.
    super(CreateLoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public CreateLoginActivityModule newModule() {
    return new CreateLoginActivityModule();
  }
}
