/*
 * Dagger 1 binding that builds LoadDataProcessorImpl through its constructor. attach asks the
 * Linker for one binding per constructor argument. Plain dependencies are keyed by type name,
 * while the selected-contract-id preference is keyed by its qualifier annotation plus its generic
 * type. getDependencies reports those bindings so the graph can link them, and get pulls one value
 * from each and passes them in constructor order. attach must run before getDependencies or get,
 * otherwise every field is still null.
 */
package de.talvovio.meincongstar.features.main;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.OptionDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.StringHasher;

import java.util.Set;

public final class LoadDataProcessorImpl$$InjectAdapter extends Binding<LoadDataProcessorImpl> {
  /**
   * Dependency handles filled by attach, one for each constructor parameter of
   * LoadDataProcessorImpl; get reads them in the order the constructor expects.
   */
  private Binding<Preference<String>> preferenceBinding;
  private Binding<ContractDao> contractDaoBinding;
  private Binding<AvailableOptionDao> availableOptionDaoBinding;
  private Binding<BookedOptionDao> bookedOptionDaoBinding;
  private Binding<OptionDao> optionDaoBinding;
  private Binding<ServiceDao> serviceDaoBinding;
  private Binding<CustomerDao> customerDaoBinding;
  private Binding<PhoneDao> phoneDaoBinding;
  private Binding<BankAccountDao> bankAccountDaoBinding;
  private Binding<FootnoteDao> footnoteDaoBinding;
  private Binding<OptionGroupContentDao> optionGroupContentDaoBinding;
  private Binding<InfoTextContentDao> infoTextContentDaoBinding;
  private Binding<StringHasher> stringHasherBinding;
  private Binding<ViewAndEventTracking> trackingBinding;

  /**
   * Registers the provide key, which is the class name, and the members key. The false flag marks
   * the binding as not a singleton, so each get call builds a fresh LoadDataProcessorImpl, and the
   * class itself is passed as the object that requires it.
   */
  public LoadDataProcessorImpl$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.main.LoadDataProcessorImpl", "members/de.talvovio.meincongstar.features.main.LoadDataProcessorImpl", false, LoadDataProcessorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key joins the qualifier annotation and the full generic type. It has to match the key
    // under which a module provides the qualified Preference<String>, or the request cannot be
    // resolved.
    preferenceBinding = (Binding<Preference<String>>) linker.requestBinding("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", LoadDataProcessorImpl.class, getClass().getClassLoader());
    // Unqualified dependencies are keyed by fully qualified class name. Each request names
    // LoadDataProcessorImpl as the requester and resolves through this adapter's class loader.
    contractDaoBinding = (Binding<ContractDao>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.ContractDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    availableOptionDaoBinding = (Binding<AvailableOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.AvailableOptionDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    bookedOptionDaoBinding = (Binding<BookedOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.BookedOptionDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    optionDaoBinding = (Binding<OptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.OptionDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    serviceDaoBinding = (Binding<ServiceDao>) linker.requestBinding("de.talvovio.meincongstar.features.helpandservice.service.ServiceDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    customerDaoBinding = (Binding<CustomerDao>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    phoneDaoBinding = (Binding<PhoneDao>) linker.requestBinding("de.talvovio.meincongstar.features.main.PhoneDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    bankAccountDaoBinding = (Binding<BankAccountDao>) linker.requestBinding("de.talvovio.meincongstar.features.bankaccount.BankAccountDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    footnoteDaoBinding = (Binding<FootnoteDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.FootnoteDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    optionGroupContentDaoBinding = (Binding<OptionGroupContentDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.OptionGroupContentDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    infoTextContentDaoBinding = (Binding<InfoTextContentDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.InfoTextContentDao", LoadDataProcessorImpl.class, getClass().getClassLoader());
    stringHasherBinding = (Binding<StringHasher>) linker.requestBinding("de.talvovio.meincongstar.shared.util.StringHasher", LoadDataProcessorImpl.class, getClass().getClassLoader());
    trackingBinding = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", LoadDataProcessorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferenceBinding);
    getBindings.add(contractDaoBinding);
    getBindings.add(availableOptionDaoBinding);
    getBindings.add(bookedOptionDaoBinding);
    getBindings.add(optionDaoBinding);
    getBindings.add(serviceDaoBinding);
    getBindings.add(customerDaoBinding);
    getBindings.add(phoneDaoBinding);
    getBindings.add(bankAccountDaoBinding);
    getBindings.add(footnoteDaoBinding);
    getBindings.add(optionGroupContentDaoBinding);
    getBindings.add(infoTextContentDaoBinding);
    getBindings.add(stringHasherBinding);
    getBindings.add(trackingBinding);
  }

  @Override
  public LoadDataProcessorImpl get() {
    // Argument order follows the constructor's parameter list. Each binding's get supplies the
    // current instance from the graph, and a new processor is created on every call.
    return new LoadDataProcessorImpl(preferenceBinding.get(), contractDaoBinding.get(), availableOptionDaoBinding.get(), bookedOptionDaoBinding.get(), optionDaoBinding.get(), serviceDaoBinding.get(), customerDaoBinding.get(), phoneDaoBinding.get(), bankAccountDaoBinding.get(), footnoteDaoBinding.get(), optionGroupContentDaoBinding.get(), infoTextContentDaoBinding.get(), stringHasherBinding.get(), trackingBinding.get());
  }
}
