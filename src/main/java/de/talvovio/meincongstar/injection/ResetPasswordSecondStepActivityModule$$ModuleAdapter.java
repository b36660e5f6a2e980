/*
 * Registers with the Dagger 1 graph how to supply the presenter for the second reset-password
 * screen. The outer adapter declares the injectable activity and contributes one provides binding
 * under the presenter interface key. That binding requests the implementation's binding in attach
 * and lists it in getDependencies for validation. Its get passes the resolved instance through the
 * module's provider method. Linking has to call attach before get, or the presenter field is still
 * null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenterImpl;

import java.util.Set;

public final class ResetPasswordSecondStepActivityModule$$ModuleAdapter extends ModuleAdapter<ResetPasswordSecondStepActivityModule> {
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
 
  public ResetPasswordSecondStepActivityModule$$ModuleAdapter() {
    // With complete true and no includes, the implementation's dependencies must come from this
    // module or from the graph built with ActivityModule.
    super(ResetPasswordSecondStepActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ResetPasswordSecondStepActivityModule newModule() {
    return new ResetPasswordSecondStepActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ResetPasswordSecondStepActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenter", new ProvideResetPasswordSecondStepPresenterProvidesAdapter(module));
  }

  public static final class ProvideResetPasswordSecondStepPresenterProvidesAdapter extends ProvidesBinding<ResetPasswordSecondStepPresenter> {
    private final ResetPasswordSecondStepActivityModule module;
    private Binding<ResetPasswordSecondStepPresenterImpl> presenter;

    public ProvideResetPasswordSecondStepPresenterProvidesAdapter(ResetPasswordSecondStepActivityModule module) {
      // The second argument, true, makes this a singleton binding, so the graph holds a single
      // presenter once it has been created.
      super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenter", true, "de.talvovio.meincongstar.injection.ResetPasswordSecondStepActivityModule", "provideResetPasswordSecondStepPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The key must match the implementation's fully qualified name exactly, and an unresolved
      // key fails linking.
      presenter = (Binding<ResetPasswordSecondStepPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenterImpl", ResetPasswordSecondStepActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public ResetPasswordSecondStepPresenter get() {
      // The module method is a pass-through, so the object returned is the instance produced by
      // the implementation's binding.
      return module.provideResetPasswordSecondStepPresenter(presenter.get());
    }

  }
}
