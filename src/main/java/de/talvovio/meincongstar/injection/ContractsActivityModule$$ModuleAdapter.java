/*
 * Tells the Dagger 1 runtime what ContractsActivityModule offers: five member-injection keys and
 * one provider binding for ContractsActivity. The runtime passes its module instance to
 * getBindings, which registers ProvideContractsActivityProvidesAdapter. Each later
 * ContractsActivity request then goes through that adapter's get to the module.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.contracts.ContractsActivity;

/**
 * A manifest of {@code @Provides} methods for {@link de.talvovio.meincongstar.injection.ContractsActivityModule}.
 */
public final class ContractsActivityModule$$ModuleAdapter extends ModuleAdapter<ContractsActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.contracts.ContractsActivity", "members/de.talvovio.meincongstar.features.contracts.ContractItemView", "members/de.talvovio.meincongstar.features.contracts.ContractDetailsActivity", "members/de.talvovio.meincongstar.features.contracts.ContractsViewModelFactory", "members/de.talvovio.meincongstar.shared.ui.customviews.AnimatedRecyclerView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ContractsActivityModule$$ModuleAdapter() {
    // There is no newModule override, so the runtime cannot create this module by itself. The
    // caller must supply one, because the module's constructor needs the activity.
    super(ContractsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, ContractsActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.contracts.ContractsActivity", new ProvideContractsActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.ContractsActivityModule#provideContractsActivity()}.
   */
  public static final class ProvideContractsActivityProvidesAdapter extends ProvidesBinding<ContractsActivity>  {
    private final ContractsActivityModule module;

    public ProvideContractsActivityProvidesAdapter(ContractsActivityModule module) {
      // The false flag marks the binding unscoped, so get runs on every request. Each call still
      // returns the one activity stored in the module.
      super("de.talvovio.meincongstar.features.contracts.ContractsActivity", false, "de.talvovio.meincongstar.injection.ContractsActivityModule", "provideContractsActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ContractsActivity get() {
      return module.provideContractsActivity();
    }
  }
}
