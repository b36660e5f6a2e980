/*
 * Connects ChangeTariffOrderStatusActivityModule to Dagger 1's linker. The adapter lists two
 * injectable activities, creates the module, and registers one binding. Unlike the other presenter
 * modules, that binding's key is the concrete ChangeTariffOrderStatusPresenterImpl class, not an
 * interface. In attach it links the CustomerModel and MarsContractModel bindings, in
 * getDependencies it reports both, and in get it passes them to the module's provider method.
 * attach has to precede get.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusPresenterImpl;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ChangeTariffOrderStatusActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeTariffOrderStatusActivityModule> {
  /**
   * Members-injection keys for the confirmation and in-progress activities; both may receive the
   * presenter from this graph.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderConfirmationActivity", "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ChangeTariffOrderStatusActivityModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's parameter order: overrides false, complete true, library
    // false.
    super(ChangeTariffOrderStatusActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ChangeTariffOrderStatusActivityModule newModule() {
    return new ChangeTariffOrderStatusActivityModule();
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, ChangeTariffOrderStatusActivityModule module) {
    // Registered under the implementation class key, so an injected field has to be typed as
    // ChangeTariffOrderStatusPresenterImpl to match it.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusPresenterImpl", new ProvideChangeTariffOrderStatusPresenterProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link ChangeTariffOrderStatusActivityModule#provideChangeTariffOrderStatusPresenter(CustomerModel, MarsContractModel)}
   */
  public static final class ProvideChangeTariffOrderStatusPresenterProvidesAdapter extends ProvidesBinding<ChangeTariffOrderStatusPresenterImpl> {
    private final ChangeTariffOrderStatusActivityModule module;

    /**
     * Filled by attach; null before linking.
     */
    private Binding<CustomerModel> customerBinding;

    private Binding<MarsContractModel> contractBinding;

    public ProvideChangeTariffOrderStatusPresenterProvidesAdapter(ChangeTariffOrderStatusActivityModule module) {
      // Singleton: both activities injected through one graph receive the same presenter.
      super("de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusPresenterImpl", true, "de.talvovio.meincongstar.injection.ChangeTariffOrderStatusActivityModule", "provideChangeTariffOrderStatusPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", ChangeTariffOrderStatusActivityModule.class, getClass().getClassLoader());
      // The contract model is requested by its concrete MarsContractModel key.
      contractBinding = (Binding<MarsContractModel>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.MarsContractModel", ChangeTariffOrderStatusActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set dependencies, Set memberDependencies) {
      dependencies.add(customerBinding);
      // Reporting both lets the linker detect missing bindings before get is called.
      dependencies.add(contractBinding);
    }

    @Override
    public ChangeTariffOrderStatusPresenterImpl get() {
      // Customer model first, contract model second, as the provider method's parameters require.
      ChangeTariffOrderStatusPresenterImpl result = module.provideChangeTariffOrderStatusPresenter(customerBinding.get(), contractBinding.get());
      return result;
    }
  }
}
