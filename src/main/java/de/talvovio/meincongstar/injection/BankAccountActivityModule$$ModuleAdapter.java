/*
 * Exposes BankAccountActivityModule to the graph through one provider registered for the
 * BankAccountPresenter key. That provider resolves the CustomerModel, MarsChangeBankAccountModel
 * and Clock bindings in attach and reports them from getDependencies. In get it passes their
 * values, in that order, to provideBankAccountPresenter. The linker must call attach before get,
 * because the three binding fields stay null until then.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class BankAccountActivityModule$$ModuleAdapter extends ModuleAdapter<BankAccountActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.bankaccount.BankAccountActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BankAccountActivityModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.BankAccountActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      de.talvovio.meincongstar.injection.BankAccountActivityModule module) {
    // The presenter is registered under its interface name, so injection sites asking for
    // BankAccountPresenter receive whatever provideBankAccountPresenter returns.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.bankaccount.BankAccountPresenter", new ProvideBankAccountPresenterProvidesAdapter(module));
  }

  @Override public de.talvovio.meincongstar.injection.BankAccountActivityModule newModule() {
    return new de.talvovio.meincongstar.injection.BankAccountActivityModule();
  }

  public static final class ProvideBankAccountPresenterProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.bankaccount.BankAccountPresenter>  {
    private final de.talvovio.meincongstar.injection.BankAccountActivityModule module;

    private Binding<de.talvovio.meincongstar.features.main.CustomerModel> customerModelBinding;

    private Binding<de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel> model;

    private Binding<org.threeten.bp.Clock> clockBinding;

    public ProvideBankAccountPresenterProvidesAdapter(BankAccountActivityModule module) {
      // True marks the binding as a singleton, matching @Singleton on the module method, so the
      // graph keeps one presenter. setLibrary(false) keeps the binding subject to unused-binding
      // checks.
      super("de.talvovio.meincongstar.features.bankaccount.BankAccountPresenter", true, "de.talvovio.meincongstar.injection.BankAccountActivityModule", "provideBankAccountPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Each request names this module as the requester, so an unresolved key is reported against
      // it. The class loader lets the linker load the adapter for the requested type.
      customerModelBinding = (Binding<de.talvovio.meincongstar.features.main.CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", de.talvovio.meincongstar.injection.BankAccountActivityModule.class, getClass().getClassLoader());
      model = (Binding<de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel>) linker.requestBinding("de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", de.talvovio.meincongstar.injection.BankAccountActivityModule.class, getClass().getClassLoader());
      clockBinding = (Binding<org.threeten.bp.Clock>) linker.requestBinding("org.threeten.bp.Clock", de.talvovio.meincongstar.injection.BankAccountActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Only get-dependencies are listed and injectMembersBindings stays untouched, because the
      // presenter is built by a method call rather than by field injection.
      getBindings.add(customerModelBinding);
      getBindings.add(model);
      getBindings.add(clockBinding);
    }

    @Override
    public de.talvovio.meincongstar.features.bankaccount.BankAccountPresenter get() {
      // The argument order must match the module method's parameters: customer model, then
      // bank-account change model, then clock.
      return module.provideBankAccountPresenter(customerModelBinding.get(), model.get(), clockBinding.get());
    }
  }
}
