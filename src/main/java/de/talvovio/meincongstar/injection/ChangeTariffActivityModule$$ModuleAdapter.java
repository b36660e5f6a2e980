/*
 * Connects ChangeTariffActivityModule to Dagger 1's linker without reflection. The adapter lists
 * three injectable classes, creates the module, and registers one binding for the bank-account
 * presenter interface. In attach, that binding links the CustomerModel and MarsTopUpModel
 * bindings. In getDependencies it reports both to the linker. In get it passes both linked values,
 * in that order, to the module's provider method. Both fields are null until attach has run.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountPresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.topup.MarsTopUpModel;

import java.util.Set;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ChangeTariffActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeTariffActivityModule> {
  /**
   * Three members-injection keys: the two activities and the view inflater may have their fields
   * injected from this graph.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity", "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffProductBucketViewInflater", "members/de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ChangeTariffActivityModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's parameter order: overrides false, complete true, library
    // false.
    super(ChangeTariffActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ChangeTariffActivityModule newModule() {
    return new ChangeTariffActivityModule();
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, ChangeTariffActivityModule module) {
    // The presenter is registered under its interface key, which is what injected fields request.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountPresenter", new ProvideChangeTariffBankAccountPresenterProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link ChangeTariffActivityModule#provideChangeTariffBankAccountPresenter(CustomerModel, MarsTopUpModel)}
   */
  public static final class ProvideChangeTariffBankAccountPresenterProvidesAdapter extends ProvidesBinding<ChangeTariffBankAccountPresenter> {
    private final ChangeTariffActivityModule module;

    /**
     * Filled by attach; null before linking.
     */
    private Binding<CustomerModel> customerBinding;

    private Binding<MarsTopUpModel> topUpBinding;

    public ProvideChangeTariffBankAccountPresenterProvidesAdapter(ChangeTariffActivityModule module) {
      // Singleton: the linker keeps the first presenter, so every class injected through this
      // graph receives the same one.
      super("de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountPresenter", true, "de.talvovio.meincongstar.injection.ChangeTariffActivityModule", "provideChangeTariffBankAccountPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", ChangeTariffActivityModule.class, getClass().getClassLoader());
      // Each dependency is requested by its own key, with this module named as the requester.
      topUpBinding = (Binding<MarsTopUpModel>) linker.requestBinding("de.talvovio.meincongstar.features.topup.MarsTopUpModel", ChangeTariffActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set dependencies, Set memberDependencies) {
      dependencies.add(customerBinding);
      // Both dependencies are reported so the linker can validate the graph before get is called.
      dependencies.add(topUpBinding);
    }

    @Override
    public ChangeTariffBankAccountPresenter get() {
      // The argument order must match the provider method's parameters: customer model first,
      // top-up model second.
      ChangeTariffBankAccountPresenter result = module.provideChangeTariffBankAccountPresenter(customerBinding.get(), topUpBinding.get());
      return result;
    }
  }
}
