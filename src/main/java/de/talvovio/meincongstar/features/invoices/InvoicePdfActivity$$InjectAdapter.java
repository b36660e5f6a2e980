/*
 * Dagger binding that creates and injects InvoicePdfActivity. attach asks the Linker for the
 * presenter, toast and BaseActivity bindings, and getDependencies reports all three as
 * members-injection dependencies. injectMembers sets presenter and toast, then delegates to
 * BaseActivity's member injection. attach must run before get or injectMembers, otherwise the
 * binding fields are still null.
 */
package de.talvovio.meincongstar.features.invoices;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.util.TalvovioToast;

import java.util.Set;

public final class InvoicePdfActivity$$InjectAdapter extends Binding<InvoicePdfActivity> {
  private Binding<InvoicePdfPresenter> presenter;
  private Binding<TalvovioToast> toast;
  private Binding<BaseActivity> baseActivity;

  public InvoicePdfActivity$$InjectAdapter() {
    // The first key names the type itself; the members/ key names its field injection. false marks
    // the binding as not a singleton.
    super("de.talvovio.meincongstar.features.invoices.InvoicePdfActivity", "members/de.talvovio.meincongstar.features.invoices.InvoicePdfActivity", false, InvoicePdfActivity.class);
  }

  @Override public void attach(Linker linker) {
    presenter = (Binding<InvoicePdfPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.invoices.InvoicePdfPresenter", InvoicePdfActivity.class, getClass().getClassLoader());
    toast = (Binding<TalvovioToast>) linker.requestBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", InvoicePdfActivity.class, getClass().getClassLoader());
    // BaseActivity is requested under its members/ key because only its fields are injected into
    // this object; no BaseActivity instance is provided.
    baseActivity = (Binding<BaseActivity>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BaseActivity", InvoicePdfActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(toast);
    injectMembersBindings.add(baseActivity);
  }

  @Override public InvoicePdfActivity get() {
    InvoicePdfActivity result = new InvoicePdfActivity();
    // get builds the activity with its no-arg constructor and then runs the same field injection
    // used for existing instances.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InvoicePdfActivity object) {
    object.presenter = presenter.get();
    object.toast = toast.get();
    baseActivity.injectMembers(object);
  }

}
