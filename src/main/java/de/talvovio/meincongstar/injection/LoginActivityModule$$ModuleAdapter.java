/*
 * Registers LoginActivityModule with Dagger's runtime so LoginActivity may be member-injected.
 * With no bindings and no includes, the graph this module is added to must supply every dependency
 * of the activity.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class LoginActivityModule$$ModuleAdapter
    extends ModuleAdapter<LoginActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.login.LoginActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LoginActivityModule$$ModuleAdapter() {
    super(LoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LoginActivityModule newModule() {
    return new LoginActivityModule();
  }
}
