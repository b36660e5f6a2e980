/*
 * Registers with the Dagger 1 graph how to supply the SIM access credentials presenter. The
 * adapter names the activity it may inject and contributes one provides binding under the
 * presenter interface key. attach obtains the implementation's binding from the linker, and
 * getDependencies reports it for graph validation. get passes the instance through the module's
 * provider method. Linking has to call attach before get, or the presenter field is null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenter;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenterImpl;

import java.util.Set;

public final class SimAccessCredentialsActivityModule$$ModuleAdapter extends ModuleAdapter<SimAccessCredentialsActivityModule> {
  /**
   * The "members/" key is the members-injection key for SimAccessCredentialsActivity, the only
   * class this module injects.
   */
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
 
  public SimAccessCredentialsActivityModule$$ModuleAdapter() {
    // complete true with no includes requires the implementation's dependencies to resolve from
    // this module or from the ActivityModule graph it is added to.
    super(SimAccessCredentialsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public SimAccessCredentialsActivityModule newModule() {
    return new SimAccessCredentialsActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SimAccessCredentialsActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenter", new ProvideSimAccessCredentialsPresenterProvidesAdapter(module));
  }

  public static final class ProvideSimAccessCredentialsPresenterProvidesAdapter extends ProvidesBinding<SimAccessCredentialsPresenter> {
    private final SimAccessCredentialsActivityModule module;
    private Binding<SimAccessCredentialsPresenterImpl> presenter;

    public ProvideSimAccessCredentialsPresenterProvidesAdapter(SimAccessCredentialsActivityModule module) {
      // The true flag makes this a singleton binding, matching @Singleton, so the graph creates
      // one presenter and reuses it.
      super("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenter", true, "de.talvovio.meincongstar.injection.SimAccessCredentialsActivityModule", "provideSimAccessCredentialsPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The implementation is looked up by its fully qualified name, and a missing binding for it
      // fails linking.
      presenter = (Binding<SimAccessCredentialsPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenterImpl", SimAccessCredentialsActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public SimAccessCredentialsPresenter get() {
      // The module method returns its argument, so callers get the implementation binding's
      // instance typed as the interface.
      return module.provideSimAccessCredentialsPresenter(presenter.get());
    }

  }
}
