/*
 * Lets Dagger's object graph build MarsCheckoutModel. attach looks up one binding per constructor
 * dependency by its fully qualified type key. getDependencies reports those seven bindings so the
 * linker can resolve them. get then calls the constructor with an instance from each binding.
 * attach must run before get, because the binding fields stay null until then.
 */
package de.talvovio.meincongstar.features.options.checkout;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.contracts.ContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.network.MarsService;

import java.util.Set;

/**
 * Dagger binding that creates {@link MarsCheckoutModel} through its injected constructor.
 **/
public final class MarsCheckoutModel$$InjectAdapter extends Binding<MarsCheckoutModel> {
  private Binding<MarsService> service;
  private Binding<ProposeRatingModel> proposeRatingModel;
  private Binding<AvailableOptionDao> availableOptionDao;
  private Binding<BookedOptionDao> bookedOptionDao;
  private Binding<OptionGroupContentDao> optionGroupContentDao;
  private Binding<CustomerModel> customerModel;
  private Binding<ContractModel> contractModel;

  public MarsCheckoutModel$$InjectAdapter() {
    // The first key is the provides key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get builds a new model.
    super("de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel", "members/de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel", false, MarsCheckoutModel.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified type name and must match the key it is provided
    // under; MarsCheckoutModel.class is passed as the class that requires it.
    service = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", MarsCheckoutModel.class, getClass().getClassLoader());
    proposeRatingModel = (Binding<ProposeRatingModel>) linker.requestBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", MarsCheckoutModel.class, getClass().getClassLoader());
    availableOptionDao = (Binding<AvailableOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.AvailableOptionDao", MarsCheckoutModel.class, getClass().getClassLoader());
    bookedOptionDao = (Binding<BookedOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.BookedOptionDao", MarsCheckoutModel.class, getClass().getClassLoader());
    optionGroupContentDao = (Binding<OptionGroupContentDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.OptionGroupContentDao", MarsCheckoutModel.class, getClass().getClassLoader());
    customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", MarsCheckoutModel.class, getClass().getClassLoader());
    contractModel = (Binding<ContractModel>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.ContractModel", MarsCheckoutModel.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled: the model takes every dependency through its constructor, so
    // there are no member-injection bindings to report.
    getBindings.add(service);
    getBindings.add(proposeRatingModel);
    getBindings.add(availableOptionDao);
    getBindings.add(bookedOptionDao);
    getBindings.add(optionGroupContentDao);
    getBindings.add(customerModel);
    getBindings.add(contractModel);
  }

  @Override
  public MarsCheckoutModel get() {
    // The arguments must stay in the constructor's parameter order; each call asks every
    // dependency binding for its instance and builds a new model.
    return new MarsCheckoutModel(service.get(), proposeRatingModel.get(), availableOptionDao.get(), bookedOptionDao.get(), optionGroupContentDao.get(), customerModel.get(), contractModel.get());
  }
}
