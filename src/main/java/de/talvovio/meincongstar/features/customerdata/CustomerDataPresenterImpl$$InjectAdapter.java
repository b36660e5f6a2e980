/*
 * Dagger binding that builds CustomerDataPresenterImpl. attach resolves the two bindings it needs
 * through the Linker, and getDependencies reports them to the graph. get then constructs an
 * instance from a CustomerModel and runs BasePresenter's member injection on it. attach must run
 * before get or injectMembers, since both binding fields stay null until then.
 */
package de.talvovio.meincongstar.features.customerdata;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

public final class CustomerDataPresenterImpl$$InjectAdapter extends Binding<CustomerDataPresenterImpl> {
  private Binding<CustomerModel> customerModelBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public CustomerDataPresenterImpl$$InjectAdapter() {
    // The first key is used when an instance is provided, the second when only members are
    // injected, and false marks the binding as not singleton.
    super("de.talvovio.meincongstar.features.customerdata.CustomerDataPresenterImpl", "members/de.talvovio.meincongstar.features.customerdata.CustomerDataPresenterImpl", false, CustomerDataPresenterImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", CustomerDataPresenterImpl.class, getClass().getClassLoader());
    // The members/ key requests field injection for BasePresenter rather than a provided instance.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", CustomerDataPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(customerModelBinding);
    // The two sets keep constructor dependencies apart from those used only to fill members of an
    // existing object.
    injectMembersBindings.add(basePresenterBinding);
  }

  @Override
  public CustomerDataPresenterImpl get() {
    // Constructor injection happens first, then the supertype's members, so the presenter is fully
    // populated before it is returned.
    CustomerDataPresenterImpl result = new CustomerDataPresenterImpl(customerModelBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CustomerDataPresenterImpl object) {
    basePresenterBinding.injectMembers(object);
  }

}
