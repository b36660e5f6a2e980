/*
 * Adapter for InvoicePdfActivityModule that lets Dagger member-inject InvoicePdfActivity. It adds
 * two singleton bindings, one for the PDF model and one for the presenter. Each nested binding
 * follows the same three steps: attach asks the linker for its dependencies by key, and
 * getDependencies reports them so the graph can check and link them. Then get resolves them and
 * calls the matching module method. The presenter binding depends on the model binding registered
 * beside it, so building a presenter first builds or reuses the singleton model.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.invoices.InvoicePdfModel;
import de.talvovio.meincongstar.features.invoices.InvoicePdfPresenter;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import java.util.Set;

public final class InvoicePdfActivityModule$$ModuleAdapter
    extends ModuleAdapter<InvoicePdfActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.invoices.InvoicePdfActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public InvoicePdfActivityModule$$ModuleAdapter() {
    super(InvoicePdfActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public InvoicePdfActivityModule newModule() {
    return new InvoicePdfActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, InvoicePdfActivityModule module) {
    // Registration order does not matter here. The linker resolves the presenter's InvoicePdfModel
    // dependency by key once both bindings are in the group.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.invoices.InvoicePdfPresenter", new ProvideInvoicesPdfPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.invoices.InvoicePdfModel", new ProvideInvoicesPdfModelProvidesAdapter(module));
  }

  public static final class ProvideInvoicesPdfPresenterProvidesAdapter extends ProvidesBinding<InvoicePdfPresenter> {
    private final InvoicePdfActivityModule module;
    private Binding<InvoicePdfModel> invoicePdfModel;
    private Binding<MobileConnection> mobileConnection;

    public ProvideInvoicesPdfPresenterProvidesAdapter(InvoicePdfActivityModule module) {
      super("de.talvovio.meincongstar.features.invoices.InvoicePdfPresenter", true, "de.talvovio.meincongstar.injection.InvoicePdfActivityModule", "provideInvoicesPdfPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the model by the same key contributed in getBindings, which ties the presenter to
      // this module's MarsInvoicePdfModel.
      invoicePdfModel = (Binding<InvoicePdfModel>) linker.requestBinding("de.talvovio.meincongstar.features.invoices.InvoicePdfModel", InvoicePdfActivityModule.class, getClass().getClassLoader());
      // This module has no provider for MobileConnection, so the graph this module is added to
      // must supply it.
      mobileConnection = (Binding<MobileConnection>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MobileConnection", InvoicePdfActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Only the first set is filled; the second holds members-injection dependencies, and a
      // provider method has none.
      getBindings.add(invoicePdfModel);
      getBindings.add(mobileConnection);
    }

    @Override
    public InvoicePdfPresenter get() {
      // Arguments follow the provider method's parameter order (model, then connection), not the
      // order of the constructor call inside it.
      return module.provideInvoicesPdfPresenter(invoicePdfModel.get(), mobileConnection.get());
    }
  }

  public static final class ProvideInvoicesPdfModelProvidesAdapter extends ProvidesBinding<InvoicePdfModel> {
    private final InvoicePdfActivityModule module;
    private Binding<MarsService> marsService;
    private Binding<FileCacheManager> fileCacheManager;

    public ProvideInvoicesPdfModelProvidesAdapter(InvoicePdfActivityModule module) {
      super("de.talvovio.meincongstar.features.invoices.InvoicePdfModel", true, "de.talvovio.meincongstar.injection.InvoicePdfActivityModule", "provideInvoicesPdfModel");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // This module provides neither MarsService nor FileCacheManager, so both are resolved from
      // the graph it extends.
      marsService = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", InvoicePdfActivityModule.class, getClass().getClassLoader());
      fileCacheManager = (Binding<FileCacheManager>) linker.requestBinding("de.talvovio.meincongstar.shared.util.FileCacheManager", InvoicePdfActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(marsService);
      getBindings.add(fileCacheManager);
    }

    @Override
    public InvoicePdfModel get() {
      return module.provideInvoicesPdfModel(marsService.get(), fileCacheManager.get());
    }
  }
}
