/*
 * Adapter for InvoicesActivityModule that lets Dagger member-inject InvoicesViewImpl and
 * InvoicesActivity. It brings in ActivityWithNavigationDrawerModule through its includes list and
 * adds singleton bindings for the invoices model and presenter. Each nested binding resolves its
 * dependencies in attach, reports them in getDependencies and calls the module's provider method
 * in get. The presenter binding uses the model binding contributed beside it, so one
 * MarsInvoicesModel instance feeds the presenter.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.invoices.InvoicesModel;
import de.talvovio.meincongstar.features.invoices.InvoicesPresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import java.util.Set;

public final class InvoicesActivityModule$$ModuleAdapter
    extends ModuleAdapter<InvoicesActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.invoices.InvoicesViewImpl", "members/de.talvovio.meincongstar.features.invoices.InvoicesActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Included modules are installed alongside this one when the graph is built.
   */
  private static final Class<?>[] INCLUDES = { ActivityWithNavigationDrawerModule.class, };

  public InvoicesActivityModule$$ModuleAdapter() {
    super(InvoicesActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public InvoicesActivityModule newModule() {
    return new InvoicesActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, InvoicesActivityModule module) {
    // Both bindings are keyed by fully qualified type name. These strings must match the keys
    // requested in attach, or linking fails for that dependency.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.invoices.InvoicesPresenter", new ProvideInvoicesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.invoices.InvoicesModel", new ProvideInvoicesModelProvidesAdapter(module));
  }

  public static final class ProvideInvoicesPresenterProvidesAdapter extends ProvidesBinding<InvoicesPresenter> {
    private final InvoicesActivityModule module;
    private Binding<InvoicesModel> invoicesModel;
    private Binding<MobileConnection> mobileConnection;
    private Binding<CustomerModel> customerModel;

    public ProvideInvoicesPresenterProvidesAdapter(InvoicesActivityModule module) {
      super("de.talvovio.meincongstar.features.invoices.InvoicesPresenter", true, "de.talvovio.meincongstar.injection.InvoicesActivityModule", "provideInvoicesPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Same key as the model binding contributed above, so the presenter receives this module's
      // singleton model.
      invoicesModel = (Binding<InvoicesModel>) linker.requestBinding("de.talvovio.meincongstar.features.invoices.InvoicesModel", InvoicesActivityModule.class, getClass().getClassLoader());
      // MobileConnection and CustomerModel are not provided here, so the linker must find them in
      // the included module or in the graph this one is added onto.
      mobileConnection = (Binding<MobileConnection>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MobileConnection", InvoicesActivityModule.class, getClass().getClassLoader());
      customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", InvoicesActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Reporting all three dependencies lets the graph check and link each one before get is
      // called.
      getBindings.add(invoicesModel);
      getBindings.add(mobileConnection);
      getBindings.add(customerModel);
    }

    @Override
    public InvoicesPresenter get() {
      // invoicesModel.get() goes through the binding the linker returned, so the singleton model
      // is reused rather than rebuilt.
      return module.provideInvoicesPresenter(invoicesModel.get(), mobileConnection.get(), customerModel.get());
    }
  }

  public static final class ProvideInvoicesModelProvidesAdapter extends ProvidesBinding<InvoicesModel> {
    private final InvoicesActivityModule module;
    private Binding<MarsService> marsService;

    public ProvideInvoicesModelProvidesAdapter(InvoicesActivityModule module) {
      super("de.talvovio.meincongstar.features.invoices.InvoicesModel", true, "de.talvovio.meincongstar.injection.InvoicesActivityModule", "provideInvoicesModel");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // MarsService is the model's only dependency; it is not provided here, so the rest of the
      // graph must supply it.
      marsService = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", InvoicesActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(marsService);
    }

    @Override
    public InvoicesModel get() {
      return module.provideInvoicesModel(marsService.get());
    }
  }
}
