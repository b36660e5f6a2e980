/*
 * Registers with the Dagger 1 object graph how InitialTopUpBankAccountActivityModule supplies its
 * activity. The adapter lists the classes the module may inject, and its getBindings hands the
 * graph one binding that returns the activity held by the module.
 */
package de.talvovio.meincongstar.features.topup.initial;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manager of modules and plugin holder of modules and their provided dependencies.
 */
public final class InitialTopUpBankAccountActivityModule$$ModuleAdapter extends ModuleAdapter<InitialTopUpBankAccountActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountActivity", "members/de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountDetailInformation", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InitialTopUpBankAccountActivityModule$$ModuleAdapter() {
    // The flags after the arrays mean the module overrides nothing, is complete and is not a
    // library module. newModule is not overridden, because the module can only be built with an
    // activity instance.
    super(de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false );
  }

  @Override
  public void getBindings(BindingsGroup map, InitialTopUpBankAccountActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<InitialTopUpBankAccountActivity> {
    private final InitialTopUpBankAccountActivityModule module;

    public ProvideActivityProvidesAdapter(InitialTopUpBankAccountActivityModule module) {
      // false marks the binding as non-singleton, and get returns the module's single activity on
      // every call.
      super("de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountActivity", false, "de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountActivityModule", "provideActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public InitialTopUpBankAccountActivity get() {
      return module.provideActivity();
    }
  }
}
