/*
 * Dagger 1 binding that only injects OptionsViewImpl's fields. attach looks up the BaseActivity
 * and OptionsPresenter bindings, and getDependencies lists them as member dependencies.
 * injectMembers writes their values into the package-visible fields, so attach must run first.
 */
package de.talvovio.meincongstar.features.options;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Set;

public final class OptionsViewImpl$$InjectAdapter extends Binding<OptionsViewImpl> {
  private Binding<BaseActivity> activity;
  private Binding<OptionsPresenter> presenter;

  public OptionsViewImpl$$InjectAdapter() {
    // A null provide key means this binding never constructs the view; the view is inflated and
    // calls the injector on itself.
    super(null, "members/de.talvovio.meincongstar.features.options.OptionsViewImpl", false, OptionsViewImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity", OptionsViewImpl.class, getClass().getClassLoader());
    presenter = (Binding<OptionsPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.options.OptionsPresenter", OptionsViewImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activity);
    injectMembersBindings.add(presenter);
  }

  @Override
  public void injectMembers(OptionsViewImpl object) {
    object.activity = activity.get();
    object.presenter = presenter.get();
  }

}
