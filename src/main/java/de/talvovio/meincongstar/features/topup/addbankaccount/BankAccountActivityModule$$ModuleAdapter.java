/*
 * Registers BankAccountActivityModule with Dagger 1. TopUpAddBankAccountActivity and
 * BankAccountDetailInformation are its members-injection targets, and it has no includes.
 * getBindings adds one provides binding that answers requests for TopUpAddBankAccountActivity by
 * calling provideActivity. The module has no no-arg constructor and this adapter has no newModule,
 * so whoever extends the ActivityModule graph must pass a module instance.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class BankAccountActivityModule$$ModuleAdapter extends ModuleAdapter<BankAccountActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity", "members/de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BankAccountActivityModule$$ModuleAdapter() {
    super(BankAccountActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, BankAccountActivityModule module) {
    // The bare class-name key matches requests for the activity as a dependency; the "members/"
    // entries cover field injection of the listed classes.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * Provides a binding for {@link de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity> {
    private final BankAccountActivityModule module;

    public ProvideActivityProvidesAdapter(BankAccountActivityModule module) {
      // The arguments are the key, not singleton, and the module and method names that identify
      // where the value comes from.
      super("de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity", false, "de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountActivityModule", "provideActivity");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity get() {
      // A new lookup happens on each request, but it always yields the activity the module was
      // built with.
      return module.provideActivity();
    }
  }
}
