/*
 * Tells the Dagger 1 graph how to supply the presenter for the third reset-password screen. The
 * adapter names the activity it may inject and contributes one provides binding keyed by the
 * presenter interface. attach requests the implementation's binding, and getDependencies exposes
 * it for graph validation. get forwards the implementation instance through the module's provider
 * method. attach must run during linking before get, or the presenter field is still null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenterImpl;

import java.util.Set;

public final class ResetPasswordThirdStepActivityModule$$ModuleAdapter extends ModuleAdapter<ResetPasswordThirdStepActivityModule> {
  /**
   * The "members/" prefix makes this the members-injection key for the third-step activity.
   */
  private static final String[] INJECTS = { 
      "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
 
  public ResetPasswordThirdStepActivityModule$$ModuleAdapter() {
    // complete true with no includes means everything the implementation needs must resolve here
    // or in the parent graph from ActivityModule.
    super(ResetPasswordThirdStepActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ResetPasswordThirdStepActivityModule newModule() {
    return new ResetPasswordThirdStepActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ResetPasswordThirdStepActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenter", new ProvideResetPasswordThirdStepPresenterProvidesAdapter(module));
  }

  public static final class ProvideResetPasswordThirdStepPresenterProvidesAdapter extends ProvidesBinding<ResetPasswordThirdStepPresenter> {
    private final ResetPasswordThirdStepActivityModule module;
    private Binding<ResetPasswordThirdStepPresenterImpl> presenter;

    public ProvideResetPasswordThirdStepPresenterProvidesAdapter(ResetPasswordThirdStepActivityModule module) {
      // The true flag makes this a singleton binding, so one presenter instance is created and
      // then reused for the graph's lifetime.
      super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenter", true, "de.talvovio.meincongstar.injection.ResetPasswordThirdStepActivityModule", "provideResetPasswordThirdStepPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // This names the implementation class by its fully qualified name. If nothing binds that
      // key, linking fails.
      presenter = (Binding<ResetPasswordThirdStepPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenterImpl", ResetPasswordThirdStepActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public ResetPasswordThirdStepPresenter get() {
      // The presenter comes from the implementation binding, and the module method only returns it
      // typed as the interface.
      return module.provideResetPasswordThirdStepPresenter(presenter.get());
    }

  }
}
