/*
 * Registers with the Dagger 1 object graph how to obtain the presenter for the first
 * reset-password screen. The outer adapter describes the module and contributes one provides
 * binding for the presenter interface. In that binding, attach asks the linker for the
 * implementation, getDependencies reports it so the graph can be validated, and get hands the
 * implementation's instance to the module method. Linking has to call attach before get, otherwise
 * the presenter field is still null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenterImpl;

import java.util.Set;

public final class ResetPasswordFirstStepActivityModule$$ModuleAdapter extends ModuleAdapter<ResetPasswordFirstStepActivityModule> {
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
 
  public ResetPasswordFirstStepActivityModule$$ModuleAdapter() {
    // Arguments after the arrays: overrides false, complete true, library false. Complete means
    // every dependency reachable from here must resolve, counting what the parent graph from
    // ActivityModule supplies.
    super(ResetPasswordFirstStepActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ResetPasswordFirstStepActivityModule newModule() {
    return new ResetPasswordFirstStepActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ResetPasswordFirstStepActivityModule module) {
    // The key is the interface's fully qualified name, so a request for
    // ResetPasswordFirstStepPresenter is answered by this binding.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenter", new ProvideResetPasswordPresenterProvidesAdapter(module));
  }

  public static final class ProvideResetPasswordPresenterProvidesAdapter extends ProvidesBinding<ResetPasswordFirstStepPresenter> {
    private final ResetPasswordFirstStepActivityModule module;
    private Binding<ResetPasswordFirstStepPresenterImpl> presenter;

    public ProvideResetPasswordPresenterProvidesAdapter(ResetPasswordFirstStepActivityModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton on the module method,
      // so the graph keeps the first presenter and returns it on later requests.
      super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenter", true, "de.talvovio.meincongstar.injection.ResetPasswordFirstStepActivityModule", "provideResetPasswordPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Linking fails if no binding for the implementation class is available in this graph or its
      // parent.
      presenter = (Binding<ResetPasswordFirstStepPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenterImpl", ResetPasswordFirstStepActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public ResetPasswordFirstStepPresenter get() {
      // The implementation binding builds or reuses the presenter, and the module method only
      // narrows it to the interface.
      return module.provideResetPasswordPresenter(presenter.get());
    }

  }
}
