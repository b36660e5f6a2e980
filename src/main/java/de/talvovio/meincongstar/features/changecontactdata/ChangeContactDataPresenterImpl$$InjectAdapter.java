/*
 * Dagger binding that builds ChangeContactDataPresenterImpl and fills in the members it inherits
 * from BasePresenter. attach must run first: it asks the linker for the four constructor
 * dependencies by key and for the members binding of BasePresenter. getDependencies reports those
 * bindings so the graph can be checked, and get creates the presenter from their current values
 * before handing it to the supertype binding for field injection.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

public final class ChangeContactDataPresenterImpl$$InjectAdapter extends Binding<ChangeContactDataPresenterImpl> {
  private Binding<CustomerModel> customerModel;
  private Binding<ChangeContactDataModel> changeContactDataModel;
  private Binding<AddressCheckModel> addressCheckModel;
  private Binding<ViewAndEventTracking> tracking;
  private Binding<BasePresenter> supertype;

  public ChangeContactDataPresenterImpl$$InjectAdapter() {
    // The first key is the one used to provide the presenter, the second the "members/" key used
    // to inject into it; the false marks it as not a singleton, so each get builds a new instance.
    super("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl", "members/de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl", false, ChangeContactDataPresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", ChangeContactDataPresenterImpl.class, getClass().getClassLoader());
    changeContactDataModel = (Binding<ChangeContactDataModel>) linker.requestBinding("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel", ChangeContactDataPresenterImpl.class, getClass().getClassLoader());
    addressCheckModel = (Binding<AddressCheckModel>) linker.requestBinding("de.talvovio.meincongstar.features.addresscheck.AddressCheckModel", ChangeContactDataPresenterImpl.class, getClass().getClassLoader());
    tracking = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", ChangeContactDataPresenterImpl.class, getClass().getClassLoader());
    // The "members/" prefix requests member injection for BasePresenter rather than an instance of
    // it; the trailing flags are Dagger's mustHaveInjections and library arguments.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", ChangeContactDataPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectMembersSupertypes) {
    injectMembers.add(customerModel);
    injectMembers.add(changeContactDataModel);
    injectMembers.add(addressCheckModel);
    injectMembers.add(tracking);
    injectMembersSupertypes.add(supertype);
  }

  @Override
  public ChangeContactDataPresenterImpl get() {
    // Any binding that attach has not filled is still null here, so calling get before attach
    // fails with a NullPointerException.
    ChangeContactDataPresenterImpl result = new ChangeContactDataPresenterImpl(customerModel.get(), changeContactDataModel.get(), addressCheckModel.get(), tracking.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChangeContactDataPresenterImpl object) {
    supertype.injectMembers(object);
  }

}
