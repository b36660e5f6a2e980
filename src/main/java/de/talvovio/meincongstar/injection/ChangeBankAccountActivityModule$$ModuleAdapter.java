/*
 * Exposes ChangeBankAccountActivityModule to the graph. The two member-injection keys cover the
 * change-bank-account activity and BankAccountDetailInformation. The one provider binds the
 * ChangeBankAccountPresenter interface: it resolves the ChangeBankAccountPresenterImpl binding in
 * attach and returns that instance through provideChangeBankAccountPresenter in get.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class ChangeBankAccountActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeBankAccountActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity", "members/de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ChangeBankAccountActivityModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule module) {
    // Registering under the interface name lets callers inject ChangeBankAccountPresenter while
    // the concrete object comes from the ChangeBankAccountPresenterImpl binding.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenter", new ProvideChangeBankAccountPresenterProvidesAdapter(module));
  }

  @Override public de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule newModule() {
    return new de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule();
  }

  public static final class ProvideChangeBankAccountPresenterProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenter>  {
    private final de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule module;

    private Binding<de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl> changeBankAccountPresenter;

    public ProvideChangeBankAccountPresenterProvidesAdapter(ChangeBankAccountActivityModule module) {
      // True makes the interface binding a singleton, so the first Impl instance returned is
      // reused for every later request for the interface in this graph.
      super("de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenter", true, "de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule", "provideChangeBankAccountPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The dependency is looked up by the concrete class name, not the interface. Requesting the
      // interface key would resolve back to this same binding.
      changeBankAccountPresenter = (Binding<de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl", de.talvovio.meincongstar.injection.ChangeBankAccountActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(changeBankAccountPresenter);
    }

    @Override
    public de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenter get() {
      // The module method returns its argument unchanged, so get yields the Impl instance the
      // linker resolved.
      return module.provideChangeBankAccountPresenter(changeBankAccountPresenter.get());
    }
  }
}
