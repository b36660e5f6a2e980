/*
 * Builds SimAccessCredentialsPresenterImpl for Dagger by passing the credentials model and the
 * customer model to its constructor, then applies BasePresenter's field injection to the new
 * instance. The linker must call attach before get, since attach fills all three binding fields.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.BasePresenter;

import java.util.Set;

/**
 * Dagger Adapter for the SimAccessCredentialsPresenterImpl and the injectMembers of the superclass {@link de.talvovio.meincongstar.features.main.BasePresenter}.
 */
public final class SimAccessCredentialsPresenterImpl$$InjectAdapter extends Binding<SimAccessCredentialsPresenterImpl> {
  private Binding<SimAccessCredentialsModel> modelBinding;
  private Binding<CustomerModel> contractModelBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public SimAccessCredentialsPresenterImpl$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenterImpl", "members/de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenterImpl", false, SimAccessCredentialsPresenterImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    modelBinding = (Binding<SimAccessCredentialsModel>) linker.requestBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel", SimAccessCredentialsPresenterImpl.class, getClass().getClassLoader());
    contractModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", SimAccessCredentialsPresenterImpl.class, getClass().getClassLoader());
    // The "members/" key resolves BasePresenter's field injections, not a provider of instances.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", SimAccessCredentialsPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings and the superclass member injection goes into
    // injectMembersBindings, so Dagger can check that both groups can be satisfied before it
    // builds any instance.
    getBindings.add(modelBinding);
    getBindings.add(contractModelBinding);
    injectMembersBindings.add(basePresenterBinding);
  }

  @Override
  public SimAccessCredentialsPresenterImpl get() {
    // The argument order must match the constructor: the credentials model first, then the
    // customer model.
    SimAccessCredentialsPresenterImpl result = new SimAccessCredentialsPresenterImpl(modelBinding.get(), contractModelBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimAccessCredentialsPresenterImpl object) {
    // Only superclass fields are injected here, because this class gets its own dependencies
    // through the constructor.
    basePresenterBinding.injectMembers(object);
  }

}
