/*
 * Dagger 1 binding that builds ChangeBankAccountPresenterImpl. attach asks the Linker for the
 * CustomerModel and MarsChangeBankAccountModel bindings, plus members injection for BasePresenter.
 * getDependencies then reports them to the graph. createInstance passes the first two to the
 * constructor and injects the base class members. attach must run before get or createInstance,
 * because until then the binding fields are null.
 */
package de.talvovio.meincongstar.features.changebankaccount;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

/**
 * Dagger binding for {@link ChangeBankAccountPresenterImpl}.
 */
public final class ChangeBankAccountPresenterImpl$$InjectAdapter extends Binding {
  private Binding<CustomerModel> customerModelBinding;

  private Binding<MarsChangeBankAccountModel> marsModelBinding;

  private Binding<BasePresenter> basePresenterBinding;

  @Override
  public Object get() {
    return createInstance();
  }

  @Override
  public void injectMembers( Object object) {
    injectPresenterMembers( (ChangeBankAccountPresenterImpl) object);
  }

  public ChangeBankAccountPresenterImpl$$InjectAdapter() {
    // The false argument marks the binding as not singleton, so each get builds a new presenter.
    super("de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl", 
        "members/de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl", 
        false, 
        ChangeBankAccountPresenterImpl.class);
  }

  @Override
  public void attach( Linker linker) {
    customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", ChangeBankAccountPresenterImpl.class, getClass().getClassLoader());
    marsModelBinding = (Binding<MarsChangeBankAccountModel>) linker.requestBinding("de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", ChangeBankAccountPresenterImpl.class, getClass().getClassLoader());
    // The "members/" key asks for field injection into BasePresenter rather than for a provided
    // instance.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", ChangeBankAccountPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies( Set getBindings,  Set injectMembersBindings) {
    getBindings.add(customerModelBinding);
    getBindings.add(marsModelBinding);
    // The BasePresenter binding is only used for member injection, so it goes in the second set
    // and not among the provided dependencies.
    injectMembersBindings.add(basePresenterBinding);
  }

  public ChangeBankAccountPresenterImpl createInstance() {
    ChangeBankAccountPresenterImpl result = new ChangeBankAccountPresenterImpl(customerModelBinding.get(), marsModelBinding.get());
    injectPresenterMembers(result);
    return result;
  }

  public void injectPresenterMembers( ChangeBankAccountPresenterImpl object) {
    basePresenterBinding.injectMembers(object);
  }

}
