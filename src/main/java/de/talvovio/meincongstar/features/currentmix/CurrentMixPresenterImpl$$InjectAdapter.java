/*
 * Dagger binding that builds CurrentMixPresenterImpl with its CustomerModel constructor argument,
 * then fills the fields declared in BasePresenter. attach has to run first to resolve both
 * bindings. getDependencies lists the model as a construction dependency and the base class as a
 * members-injection dependency.
 */
package de.talvovio.meincongstar.features.currentmix;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

public final class CurrentMixPresenterImpl$$InjectAdapter extends Binding<CurrentMixPresenterImpl> {
  private Binding<CustomerModel> customerModelBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public CurrentMixPresenterImpl$$InjectAdapter() {
    // Both the provide key and the members key are set. false marks the binding as not a
    // singleton, so each get builds a new presenter.
    super("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl", "members/de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl", false, CurrentMixPresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", CurrentMixPresenterImpl.class, getClass().getClassLoader());
    // The superclass members key is requested, so injecting the inherited fields is handed to
    // BasePresenter's own binding instead of being repeated here.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", CurrentMixPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(customerModelBinding);
    injectMembersBindings.add(basePresenterBinding);
  }

  @Override
  public CurrentMixPresenterImpl get() {
    // Construction comes first and member injection second, so the inherited fields are set before
    // the presenter is returned.
    CurrentMixPresenterImpl result = new CurrentMixPresenterImpl(customerModelBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CurrentMixPresenterImpl object) {
    basePresenterBinding.injectMembers(object);
  }

}
