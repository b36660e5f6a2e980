/*
 * Tells the Dagger 1 runtime that CustomerDataActivityModule binds CustomerDataPresenter and
 * members-injects CustomerDataActivity. The runtime creates the module through newModule and
 * registers the provider in getBindings. It then calls attach to resolve the
 * CustomerDataPresenterImpl binding before any call to get. get builds the impl through that
 * binding and passes it to the module method, which returns it as the interface.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.customerdata.CustomerDataPresenter;
import de.talvovio.meincongstar.features.customerdata.CustomerDataPresenterImpl;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link de.talvovio.meincongstar.injection.CustomerDataActivityModule}.
 */
public final class CustomerDataActivityModule$$ModuleAdapter extends ModuleAdapter<CustomerDataActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.customerdata.CustomerDataActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public CustomerDataActivityModule$$ModuleAdapter() {
    super(CustomerDataActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public CustomerDataActivityModule newModule() {
    return new CustomerDataActivityModule();
  }

  @Override public void getBindings(BindingsGroup map, CustomerDataActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.customerdata.CustomerDataPresenter", new ProvideCustomerDataClientDataPresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.CustomerDataActivityModule#provideCustomerDataClientDataPresenter(CustomerDataPresenterImpl)}.
   */
  public static final class ProvideCustomerDataClientDataPresenterProvidesAdapter extends ProvidesBinding<CustomerDataPresenter>  {
    private final CustomerDataActivityModule module;

    private Binding<CustomerDataPresenterImpl> implBinding;

    public ProvideCustomerDataClientDataPresenterProvidesAdapter(CustomerDataActivityModule module) {
      // The true flag marks the binding singleton, matching the module's @Singleton, so the
      // runtime keeps the first presenter and reuses it for later requests.
      super("de.talvovio.meincongstar.features.customerdata.CustomerDataPresenter", true, "de.talvovio.meincongstar.injection.CustomerDataActivityModule", "provideCustomerDataClientDataPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // implBinding is only assigned here, so calling get before attach would dereference null.
      // The module class is named as the requester of the CustomerDataPresenterImpl key.
      implBinding = (Binding<CustomerDataPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.customerdata.CustomerDataPresenterImpl", CustomerDataActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the impl binding as a dependency lets the runtime check it during graph
      // validation, before any presenter is built.
      getBindings.add(implBinding);
    }

    @Override
    public CustomerDataPresenter get() {
      // The impl binding's own scope decides whether a fresh impl is built here. The singleton
      // flag keeps the presenter returned the first time.
      return module.provideCustomerDataClientDataPresenter(implBinding.get());
    }
  }
}
