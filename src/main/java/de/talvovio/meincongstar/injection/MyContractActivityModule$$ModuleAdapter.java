/*
 * Dagger 1 adapter for MyContractActivityModule: it allows injecting MyContractActivity, creates
 * the module with its no-argument constructor and binds the MyContractPresenter key. Its binding
 * resolves the CustomerModel binding in attach, reports it in getDependencies and uses it in get,
 * so attach must come before get.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.mycontract.MyContractPresenter;

import java.util.Set;

/**
 * A manager of modules and plugin holder of modules and their provided dependencies.
 */
public final class MyContractActivityModule$$ModuleAdapter extends ModuleAdapter<MyContractActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.mycontract.MyContractActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MyContractActivityModule$$ModuleAdapter() {
    // The flags after the arrays mean no overrides, a complete module and not a library module.
    super(de.talvovio.meincongstar.injection.MyContractActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false );
  }

  @Override
  public MyContractActivityModule newModule() {
    return new MyContractActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MyContractActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.mycontract.MyContractPresenter", new ProvideMyContractPresenterProvidesAdapter(module));
  }

  /**
   * A {@link Provides @Provides} method's binding.
   */
  public static final class ProvideMyContractPresenterProvidesAdapter extends ProvidesBinding<MyContractPresenter> {
    private final MyContractActivityModule module;
    private Binding<CustomerModel> customerModel;

    public ProvideMyContractPresenterProvidesAdapter(MyContractActivityModule module) {
      // true makes this a singleton binding, matching @Singleton on the module method.
      super("de.talvovio.meincongstar.features.mycontract.MyContractPresenter", true, "de.talvovio.meincongstar.injection.MyContractActivityModule", "provideMyContractPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up CustomerModel by its class name through the linker, on behalf of
      // MyContractActivityModule. The cast is unchecked.
      customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", MyContractActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported as a get dependency rather than a members-injection one, since only get uses it.
      getBindings.add(customerModel);
    }

    @Override
    public MyContractPresenter get() {
      // Each call asks the CustomerModel binding for an instance and has the module build a new
      // MyContractPresenterImpl around it.
      return module.provideMyContractPresenter(customerModel.get());
    }
  }
}
