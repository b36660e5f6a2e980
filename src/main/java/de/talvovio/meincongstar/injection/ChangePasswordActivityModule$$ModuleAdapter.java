/*
 * Connects ChangePasswordActivityModule to Dagger 1's linker without reflection. The adapter
 * declares which class the module may inject and hands out a fresh module. It registers one
 * binding for the presenter interface key. That binding asks the linker for the implementation's
 * binding in attach, reports it in getDependencies, and in get passes the linked implementation to
 * the module's provider method. attach must run before get, because implBinding stays null until
 * then.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenter;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenterImpl;

import java.util.Set;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ChangePasswordActivityModule$$ModuleAdapter extends ModuleAdapter<ChangePasswordActivityModule> {
  /**
   * The members/ prefix makes this a members-injection key: the activity's fields are filled in,
   * but the activity itself is not constructed by the graph.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ChangePasswordActivityModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's parameter order: overrides false, complete true, library
    // false.
    super(ChangePasswordActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ChangePasswordActivityModule newModule() {
    return new ChangePasswordActivityModule();
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, ChangePasswordActivityModule module) {
    // Consumers ask for the interface key, so that is the key registered here, not the
    // implementation's.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenter", new ProvideChangePasswordPresenterProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link ChangePasswordActivityModule#provideChangePasswordPresenter(ChangePasswordPresenterImpl)}
   */
  public static final class ProvideChangePasswordPresenterProvidesAdapter extends ProvidesBinding<ChangePasswordPresenter> {
    private final ChangePasswordActivityModule module;

    /**
     * Null until attach runs.
     */
    private Binding<ChangePasswordPresenterImpl> implBinding;

    public ProvideChangePasswordPresenterProvidesAdapter(ChangePasswordActivityModule module) {
      // true marks the binding as a singleton, so the linker caches the first presenter for the
      // graph.
      super("de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenter", true, "de.talvovio.meincongstar.injection.ChangePasswordActivityModule", "provideChangePasswordPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requested under the implementation's key, which no module in this document binds, so the
      // linker must resolve it elsewhere in the graph.
      implBinding = (Binding<ChangePasswordPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenterImpl", ChangePasswordActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set dependencies, Set memberDependencies) {
      // Reporting the dependency lets the linker check completeness and cycles before any get
      // call.
      dependencies.add(implBinding);
    }

    @Override
    public ChangePasswordPresenter get() {
      ChangePasswordPresenter result = module.provideChangePasswordPresenter(implBinding.get());
      return result;
    }
  }
}
