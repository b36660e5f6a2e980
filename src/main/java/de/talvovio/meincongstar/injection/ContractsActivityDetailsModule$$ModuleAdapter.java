package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ContractsActivityDetailsModule$$ModuleAdapter extends ModuleAdapter<ContractsActivityDetailsModule> {
  /**
   * Nested classes use the dollar form of their binary name, which the lookup key must match.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.contracts.ContractDetailsActivity", "members/de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel$Factory", "members/de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ContractsActivityDetailsModule$$ModuleAdapter() {
    // Complete is true, so all injected fields must bind in the parent graph.
    super(ContractsActivityDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ContractsActivityDetailsModule newModule() {
    // The adapter may create the module itself because it has no constructor arguments.
    return new ContractsActivityDetailsModule();
  }
}
