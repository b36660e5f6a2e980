package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ChangeTariffConfiguratorActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeTariffConfiguratorActivityModule> {
  /**
   * The single member key lets the graph inject the configurator activity's fields.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ChangeTariffConfiguratorActivityModule$$ModuleAdapter() {
    // Complete is true, so every field the activity injects must bind in the parent graph.
    super(ChangeTariffConfiguratorActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ChangeTariffConfiguratorActivityModule newModule() {
    // With no provider methods, getBindings is not overridden and this instance contributes
    // nothing.
    return new ChangeTariffConfiguratorActivityModule();
  }
}
