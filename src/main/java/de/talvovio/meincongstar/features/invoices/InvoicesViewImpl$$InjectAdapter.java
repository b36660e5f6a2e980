/*
 * Performs members injection for InvoicesViewImpl. A Dagger Linker first calls attach to resolve
 * the activity, presenter and toast bindings by their keys, and getDependencies then reports them
 * as members-injection dependencies. injectMembers copies one instance from each binding into the
 * view's package-visible fields. attach must run before injectMembers, or the binding fields are
 * still null.
 */
package de.talvovio.meincongstar.features.invoices;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.util.TalvovioToast;

import java.util.Set;

public final class InvoicesViewImpl$$InjectAdapter extends Binding<InvoicesViewImpl> {
  private Binding<BaseActivity> activity;
  private Binding<InvoicesPresenter> presenter;
  private Binding<TalvovioToast> toast;

  public InvoicesViewImpl$$InjectAdapter() {
    // The null provide key and the members/ key mean this binding only fills fields and never
    // constructs an InvoicesViewImpl; false marks it as not a singleton.
    super(null, "members/de.talvovio.meincongstar.features.invoices.InvoicesViewImpl", false, InvoicesViewImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity", InvoicesViewImpl.class, getClass().getClassLoader());
    presenter = (Binding<InvoicesPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.invoices.InvoicesPresenter", InvoicesViewImpl.class, getClass().getClassLoader());
    toast = (Binding<TalvovioToast>) linker.requestBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", InvoicesViewImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activity);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(toast);
  }

  @Override
  public void injectMembers(InvoicesViewImpl object) {
    object.activity = activity.get();
    object.presenter = presenter.get();
    object.toast = toast.get();
  }
}
