/*
 * Dagger 1 adapter for LoginModule that lets LoginActivity be injected and binds the
 * LoginPresenter key. The graph calls attach to look up the LoginPresenterImpl binding,
 * getDependencies to report it, and get to build the presenter. attach must run before get, or
 * impl is still null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.login.LoginPresenter;
import de.talvovio.meincongstar.features.login.LoginPresenterImpl;

import java.util.Set;

/**
 * A manager of modules and plugin holder of modules and their provided dependencies.
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.login.LoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.LoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false );
  }

  @Override
  public LoginModule newModule() {
    return new LoginModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LoginModule module) {
    // The key is the interface name, so requests for LoginPresenter resolve to this adapter.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.login.LoginPresenter", new ProvideLoginPresenterProvidesAdapter(module));
  }

  /**
   * A {@link Provides @Provides} method's binding.
   */
  public static final class ProvideLoginPresenterProvidesAdapter extends ProvidesBinding<LoginPresenter> {
    private final LoginModule module;
    private Binding<LoginPresenterImpl> impl;

    public ProvideLoginPresenterProvidesAdapter(LoginModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideLoginPresenter.
      super("de.talvovio.meincongstar.features.login.LoginPresenter", true, "de.talvovio.meincongstar.injection.LoginModule", "provideLoginPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requested on behalf of LoginModule, using this class's loader. The cast is unchecked
      // because the linker returns an untyped binding.
      impl = (Binding<LoginPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.login.LoginPresenterImpl", LoginModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(impl);
    }

    @Override
    public LoginPresenter get() {
      // Gets a LoginPresenterImpl from its binding and passes it to the module, which returns it
      // as the presenter.
      return module.provideLoginPresenter(impl.get());
    }
  }
}
