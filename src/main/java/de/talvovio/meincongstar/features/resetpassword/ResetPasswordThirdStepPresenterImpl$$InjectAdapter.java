/*
 * Dagger binding that builds ResetPasswordThirdStepPresenterImpl from four constructor bindings
 * (reset model, login model, tracking, biometrics helper) and then injects the fields
 * BasePresenter declares. attach resolves every binding by its key string, and getDependencies
 * reports them for graph checks. get and injectMembers use those bindings, so attach has to come
 * first. The false given to the superclass makes this a non-singleton binding: every get builds a
 * new presenter.
 */
package de.talvovio.meincongstar.features.resetpassword;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.login.MarsLoginModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

/**
 * Dagger adapter for {@link ResetPasswordThirdStepPresenterImpl}.
 * This adapter knows how to inject the constructor parameters and the injectable fields.
 * <p>
 * Generated code, do not modify!
 */
public final class ResetPasswordThirdStepPresenterImpl$$InjectAdapter extends Binding<ResetPasswordThirdStepPresenterImpl> {

  private Binding<ResetPasswordModel> resetPasswordModelBinding;
  private Binding<MarsLoginModel> loginModelBinding;
  private Binding<ViewAndEventTracking> trackingBinding;
  private Binding<BiometricsHelper> biometricsHelperBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public ResetPasswordThirdStepPresenterImpl$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenterImpl",
        "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenterImpl",
        false,
        ResetPasswordThirdStepPresenterImpl.class);
  }

  /**
   * Each key is a fully qualified class name and must match how that type is bound in the graph.
   */
  @Override
  public void attach(Linker linker) {
    resetPasswordModelBinding =
        (Binding<ResetPasswordModel>) linker
            .requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel",
                ResetPasswordThirdStepPresenterImpl.class, getClass().getClassLoader());
    loginModelBinding =
        (Binding<MarsLoginModel>) linker
            .requestBinding("de.talvovio.meincongstar.features.login.MarsLoginModel",
                ResetPasswordThirdStepPresenterImpl.class, getClass().getClassLoader());
    trackingBinding =
        (Binding<ViewAndEventTracking>) linker
            .requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking",
                ResetPasswordThirdStepPresenterImpl.class, getClass().getClassLoader());
    biometricsHelperBinding =
        (Binding<BiometricsHelper>) linker
            .requestBinding("de.talvovio.meincongstar.features.biometrics.BiometricsHelper",
                ResetPasswordThirdStepPresenterImpl.class, getClass().getClassLoader());
    // The members/ prefix requests only field injection for BasePresenter; the trailing false and
    // true mean these members need not have injections and form a library binding.
    basePresenterBinding =
        (Binding<BasePresenter>) linker
            .requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter",
                ResetPasswordThirdStepPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  /**
   * The four constructor inputs go in the get set and the supertype's members in the inject set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(resetPasswordModelBinding);
    getBindings.add(loginModelBinding);
    getBindings.add(trackingBinding);
    getBindings.add(biometricsHelperBinding);
    injectMembersBindings.add(basePresenterBinding);
  }

  @Override
  public ResetPasswordThirdStepPresenterImpl get() {
    // Argument order must match the constructor: reset model, login model, tracking, biometrics
    // helper.
    ResetPasswordThirdStepPresenterImpl result = new ResetPasswordThirdStepPresenterImpl(resetPasswordModelBinding.get(), loginModelBinding.get(), trackingBinding.get(), biometricsHelperBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPasswordThirdStepPresenterImpl object) {
    // Delegates to BasePresenter's members binding, which fills the inherited injected fields.
    basePresenterBinding.injectMembers(object);
  }

}
