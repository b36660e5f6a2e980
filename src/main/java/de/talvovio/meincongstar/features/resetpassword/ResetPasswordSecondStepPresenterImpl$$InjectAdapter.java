/*
 * Dagger binding that builds ResetPasswordSecondStepPresenterImpl. attach looks up bindings for
 * the model, the tracking and BasePresenter's members. get calls the constructor with the first
 * two and then injects the inherited fields. The false passed to the superclass marks the binding
 * as not a singleton, so each get yields a new presenter.
 */
package de.talvovio.meincongstar.features.resetpassword;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

/**
 * Dagger adapter for {@link ResetPasswordSecondStepPresenterImpl}.
 * This adapter knows how to inject the constructor parameters and the injectable fields.
 * <p>
 * Generated code, do not modify!
 */
public final class ResetPasswordSecondStepPresenterImpl$$InjectAdapter extends Binding<ResetPasswordSecondStepPresenterImpl> {

  private Binding<ResetPasswordModel> resetPasswordModelBinding;
  private Binding<ViewAndEventTracking> trackingBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public ResetPasswordSecondStepPresenterImpl$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenterImpl",
        "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenterImpl",
        false,
        ResetPasswordSecondStepPresenterImpl.class);
  }

  /**
   * Must run before get or injectMembers, because it fills the three binding fields they
   * dereference.
   */
  @Override
  public void attach(Linker linker) {
    resetPasswordModelBinding =
        (Binding<ResetPasswordModel>) linker
            .requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel",
                ResetPasswordSecondStepPresenterImpl.class, getClass().getClassLoader());
    trackingBinding =
        (Binding<ViewAndEventTracking>) linker
            .requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking",
                ResetPasswordSecondStepPresenterImpl.class, getClass().getClassLoader());
    // The members/ key asks only for BasePresenter's field injection, not for a constructed
    // instance.
    basePresenterBinding =
        (Binding<BasePresenter>) linker
            .requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter",
                ResetPasswordSecondStepPresenterImpl.class, getClass().getClassLoader(), false,
                true);
  }

  /**
   * Constructor inputs go in the first set and the supertype's field injection in the second, so
   * the graph can check both before any get.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(resetPasswordModelBinding);
    getBindings.add(trackingBinding);
    injectMembersBindings.add(basePresenterBinding);
  }

  @Override
  public ResetPasswordSecondStepPresenterImpl get() {
    ResetPasswordSecondStepPresenterImpl result = new ResetPasswordSecondStepPresenterImpl(resetPasswordModelBinding.get(), trackingBinding.get());
    // Constructor injection alone leaves BasePresenter's injected fields empty; this step fills
    // them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPasswordSecondStepPresenterImpl object) {
    basePresenterBinding.injectMembers(object);
  }

}
