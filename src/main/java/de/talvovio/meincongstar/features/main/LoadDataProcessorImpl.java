/*
 * Turns a LoadResponse into in-memory caches held by DAOs, then tells those DAOs to notify their
 * observers. processResponse skips a response equal to the last one; otherwise it remembers the
 * response and writes builder copies of the contract and customer. The service's option groups are
 * cached first, which fills the option, option group content, info text and footnote stores, and
 * only after that are available and booked options matched against the filled option store.
 * Writing runs under a ReentrantLock, and observer notification runs after the lock is released,
 * both on success and on failure. processData drops the remembered response so that the next one
 * is always written.
 */
package de.talvovio.meincongstar.features.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.f2prateek.rx.preferences.Preference;
import com.onesignal.OneSignal;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.main.mars.LoadResponse;
import de.talvovio.meincongstar.features.main.mars.ServiceOptionGroup;
import de.talvovio.meincongstar.features.main.mars.ServiceSubGroup;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.Footnotes;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.OptionDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.options.classic.AllowedBookedOptionState;
import de.talvovio.meincongstar.features.options.mars.InfoTextHtmlTextParser;
import de.talvovio.meincongstar.features.options.mars.NoOptionInformation;
import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BankAccount;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.TalvovioDao;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.Footnote;
import de.talvovio.meincongstar.shared.database.InfoTextContent;
import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.Phone;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.shared.tracking.UserProperties;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.ListUtility;
import de.talvovio.meincongstar.shared.util.StringHasher;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class LoadDataProcessorImpl implements LoadDataProcessor {

    /**
     * Serialises the clear-and-fill steps of processResponse, so two responses handled on
     * different threads cannot interleave their writes into the DAOs.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final Preference<String> selectedContractIdPreference;
    /**
     * Last response written. It is volatile so that a reset made by processData on another thread
     * is seen by the equality check in processResponse.
     */
    private volatile LoadResponse loadResponse;

    private final ContractDao contractDao;
    private final AvailableOptionDao availableOptionDao;
    private final BookedOptionDao bookedOptionDao;
    private final OptionDao optionDao;
    private final ServiceDao serviceDao;
    private final CustomerDao customerDao;
    private final PhoneDao phoneDao;
    private final BankAccountDao bankAccountDao;
    private final FootnoteDao footnoteDao;
    private final OptionGroupContentDao optionGroupContentDao;
    private final InfoTextContentDao infoTextContentDao;
    private final StringHasher stringHasher;
    /**
     * Fixed list of DAOs built once in the constructor; notifyObservers walks it in this order.
     */
    private final List<TalvovioDao> daos;
    private final ViewAndEventTracking tracking;
    /**
     * Filter predicate applied in cacheBookedOptions; one instance is shared by every processor.
     */
    private static final AllowedBookedOptionState allowedBookedOptionState = new AllowedBookedOptionState();

    @Inject
    public LoadDataProcessorImpl(@SelectedContractIdPreference Preference<String> selectedContractIdPreference,
                                 ContractDao contractDao,
                                 AvailableOptionDao availableOptionDao,
                                 BookedOptionDao bookedOptionDao,
                                 OptionDao optionDao,
                                 ServiceDao serviceDao,
                                 CustomerDao customerDao,
                                 PhoneDao phoneDao,
                                 BankAccountDao bankAccountDao,
                                 FootnoteDao footnoteDao,
                                 OptionGroupContentDao optionGroupContentDao,
                                 InfoTextContentDao infoTextContentDao,
                                 StringHasher stringHasher,
                                 ViewAndEventTracking tracking) {
        this.selectedContractIdPreference = selectedContractIdPreference;
        this.contractDao = contractDao;
        this.availableOptionDao = availableOptionDao;
        this.bookedOptionDao = bookedOptionDao;
        this.optionDao = optionDao;
        this.serviceDao = serviceDao;
        this.customerDao = customerDao;
        this.phoneDao = phoneDao;
        this.bankAccountDao = bankAccountDao;
        this.footnoteDao = footnoteDao;
        this.optionGroupContentDao = optionGroupContentDao;
        this.infoTextContentDao = infoTextContentDao;
        this.stringHasher = stringHasher;
        // createDaoList reads the DAO fields, so it has to stay after all of them are assigned.
        // Called earlier, it would fill the list with nulls and notifyObservers would throw.
        this.daos = createDaoList();
        this.tracking = tracking;
    }

    @Override
    public void processResponse(LoadResponse response, LocalDateTime requestDate) {
        // A null response throws from the equals call and ends in the catch, so observers are
        // still notified without anything being cached.
        try {
            // Taking the lock inside the try lets the catch release it whichever later step fails.
            lock.lock();

            // Skip the update if the data is unchanged
            if (response.equals(loadResponse)) {
                // Nothing has to be written, so release the lock right away
                lock.unlock();
                // Returning here also means observers are not notified when the response equals
                // the previous one.
                return;
            } else {
                // Cache load data in memory
                loadResponse = response;
            }

            // Cache single elements for fast data access
            final Contract contract = cacheContract(response.getContract());

            // Tracking
            final Customer customer = cacheCustomer(response.getCustomer());
            // Runs under the lock with the copies just written, so the tracked properties match
            // the cached contract and customer.
            logUserProperties(customer, contract);

            // Unlock as soon as possible
            lock.unlock();

            // Notify observers
            notifyObservers();

        } catch (Exception e) {
            // Since we didn't unlock earlier in case of an error it is important to
            // always take care that the lock got released
            if (lock.isHeldByCurrentThread()) {
                // The isHeldByCurrentThread guard avoids an IllegalMonitorStateException when the
                // failure came after the unlock, for example from notifyObservers. In that case
                // notifyObservers runs a second time below.
                lock.unlock();
            }

            Timber.d(e, "Couldn't cache load data in memory");

            // Don't throw the exception, the observers are still notified
            notifyObservers();
        }
    }

    /**
     * Sends tracking user properties only when both objects exist. Contract state is sent as an
     * Integer built from the product state code. Product id and name are sent only when a service
     * is attached. Any exception is logged and swallowed, so tracking cannot disturb the caching.
     */
    private void logUserProperties(@Nullable final Customer customer, @Nullable final Contract contract) {
        if (customer != null && contract != null) {
            // Log user properties only if both customer and contract are not null
            try {
                tracking.setUserProperty(UserProperties.GENDER, customer.getSalutation());
                tracking.setUserProperty(UserProperties.CONTRACT_TYPE, contract.getType());

                if (contract.getProductState() != null) {
                    tracking.setUserProperty(UserProperties.CONTRACT_STATE, Integer.valueOf(contract.getProductState().getCode()));
                }

                Service service = contract.getService();
                if (service != null) {
                    tracking.setUserProperty(UserProperties.PRODUCT_ID, service.getServiceId());
                    tracking.setUserProperty(UserProperties.PRODUCT_NAME, service.getName());
                }
            } catch (Exception e) {
                Timber.d(e, "Error while logging user properties!");
            }
        }
    }

    /**
     * Calls updateObservers on each DAO in createDaoList order. processResponse calls it after
     * releasing the lock, so observers that read back from the DAOs run without the lock held.
     */
    public void notifyObservers() {
        for (TalvovioDao dao : daos) {
            dao.updateObservers();
        }
    }

    /**
     * Only clears the remembered response and leaves the DAOs as they are. The next
     * processResponse call rewrites everything, even when that response equals the previous one.
     */
    @Override
    public void processData() {
        // Forget the cached response so the next response is always processed
        loadResponse = null;
    }

    /**
     * Collects every DAO this class writes to; tracking and the selected-contract preference are
     * not DAOs and stay out. A DAO left out of this list would still be filled, but its observers
     * would never be told.
     */
    private List<TalvovioDao> createDaoList() {
        List<TalvovioDao> daos = new ArrayList<>();

        daos.add(serviceDao);
        daos.add(contractDao);
        daos.add(bankAccountDao);

        // Options
        daos.add(optionDao);
        daos.add(optionGroupContentDao);
        daos.add(availableOptionDao);
        daos.add(bookedOptionDao);

        daos.add(customerDao);
        daos.add(footnoteDao);
        daos.add(phoneDao);

        daos.add(infoTextContentDao);

        return daos;
    }

    /**
     * Works on a builder copy rather than on the response's customer. The phones on the copy are
     * replaced with their own copies, phoneDao is cleared and refilled, and customerDao is reset
     * to the copy. The hashed customer number then goes out as a OneSignal tag and as the
     * Crashlytics user id. Returns the copy so that tracking uses the cached instance.
     */
    @NonNull
    private Customer cacheCustomer(@NonNull Customer customer) {
        // Lazy copy
        customer = customer.toBuilder().build();

        // Cleaning up old data
        phoneDao.clear();

        // Caching land line phone
        Phone landLinePhone = customer.getLandLinePhone();

        // A customer with no land line leaves phoneDao holding only the mobile phone, or nothing
        // if neither phone exists.
        if (landLinePhone != null) {
            // Lazy copy
            landLinePhone = landLinePhone.toBuilder().build();
            customer.setLandLinePhone(landLinePhone);

            phoneDao.create(landLinePhone);
        }

        // Caching mobile phone
        Phone mobilePhone = customer.getMobilePhone();

        if (mobilePhone != null) {
            // Lazy copy
            mobilePhone = mobilePhone.toBuilder().build();
            customer.setMobilePhone(mobilePhone);

            phoneDao.create(mobilePhone);
        }

        // Caching customer
        customerDao.reset(customer);

        try {
            // Set new hashed customer number
            final String customerNumber = customer.getCustomerNo();
            // Only the hash is passed to the two services; a failure in the hasher is caught by
            // the same handler.
            final String hashedCustomerNumber = stringHasher.hash(customerNumber);
            OneSignal.sendTag("customerIdHash", hashedCustomerNumber);
            FirebaseCrashlytics.getInstance().setUserId(hashedCustomerNumber);
        } catch (Exception error) {
            // Crashlytics or OneSignal may throw here
            Timber.e(error, "Unable to set customer id in oneSignal & crashlytics");
        }

        return customer;
    }

    /**
     * Copies each booked option and keeps it only if its option id is found in optionDao, so
     * optionDao must already hold this response's options. The kept options are then filtered by
     * allowedBookedOptionState, stored with createList and returned. Example: of three booked
     * options, one with an unknown id and one with a disallowed state, one stored entry remains. A
     * null list stores and returns an empty list.
     */
    private List<BookedOption> cacheBookedOptions(final List<BookedOption> bookedOptions) {
        List<BookedOption> cachedBookedOptions = new ArrayList<>();

        if (bookedOptions != null) {
            // Cache all booked options
            for (BookedOption bookedOption : bookedOptions) {
                // Lazy copy on each iteration without using mutable state from objects in list
                BookedOption copiedBookedOption = bookedOption.toBuilder().build();

                // Add option if found in single option table
                Option option = optionDao.findById(bookedOption.getOptionId());
                // The copy is linked to the Option from optionDao, which is the instance built in
                // cacheOptions with the group type and turbo flag.
                if (option != null) {
                    copiedBookedOption.setOption(option);
                    cachedBookedOptions.add(copiedBookedOption);
                }
            }
        }

        // Keep only booked options whose state is allowed
        List<BookedOption> filteredBookedOptions = ListUtility.filter(cachedBookedOptions, allowedBookedOptionState);

        bookedOptionDao.createList(filteredBookedOptions);

        return filteredBookedOptions;
    }

    /**
     * Uses the same id matching as cacheBookedOptions but applies no state filter. Unmatched
     * available options are dropped without a log, and a null input stores an empty list.
     */
    private List<AvailableOption> cacheAvailableOptions(final List<AvailableOption> availableOptions) {
        List<AvailableOption> cachedAvailableOptions = new ArrayList<>();

        if (availableOptions != null) {
            // Cache all available options
            for (AvailableOption availableOption : availableOptions) {
                // Lazy copy
                availableOption = availableOption.toBuilder().build();

                // Add option if found in single option table
                Option option = optionDao.findById(availableOption.getOptionId());
                if (option != null) {
                    availableOption.setOption(option);
                    cachedAvailableOptions.add(availableOption);
                }
            }
        }

        // Store available options in database
        availableOptionDao.createList(cachedAvailableOptions);

        return cachedAvailableOptions;
    }

    /**
     * Order matters here. The per-response stores are cleared first, so the addEntry calls below
     * start from empty stores. The service's option groups are cached before the available and
     * booked options, because both look their options up in optionDao. contractDao is reset last,
     * so the stored contract carries the cached service, bank account and option lists.
     */
    @NonNull
    private Contract cacheContract(@NonNull Contract contract) {
        // Lazy copy
        contract = contract.toBuilder().build();

        // Clean up old data
        serviceDao.clear();
        footnoteDao.clear();
        optionDao.clear();
        infoTextContentDao.clear();
        optionGroupContentDao.clear();

        // Store the contract id
        selectedContractIdPreference.set(contract.getId());

        // Caching service
        Service service = contract.getService();

        // Without a service nothing is added to optionDao, so every available and booked option
        // fails its lookup and both lists end up empty.
        if (service == null) {
            Timber.e("Service object in load response was null!");
        } else {
            // Lazy copy
            service = service.toBuilder().build();

            // Cache options groups in dao classes
            List<ServiceOptionGroup> serviceOptionGroups = service.getGroups();
            // A service with null groups is still stored, but this also leaves optionDao empty.
            if (serviceOptionGroups != null) {
                serviceOptionGroups = cacheOptionGroups(serviceOptionGroups);
                service.setGroups(serviceOptionGroups);
            }

            // Store complete service in database
            contract.setService(service);
            serviceDao.create(service);
        }

        // Caching contracts bank account
        if (contract.getBankAccount() == null) {
            // A contract without a bank account clears the one cached earlier instead of keeping
            // the old account.
            bankAccountDao.clear();
        } else {
            // A BankAccount is built from the response's account and replaces it on the contract
            // before being stored.
            BankAccount bankAccount = new BankAccount(contract.getBankAccount());

            // Store bank account in database
            contract.setBankAccount(bankAccount);
            bankAccountDao.create(bankAccount);
        }

        // Caching of booked and available options
        contract.setAvailableOptions(cacheAvailableOptions(contract.getAvailableOptions()));
        // Runs after the service branch above, which is what filled optionDao for these lookups.
        contract.setBookedOptions(cacheBookedOptions(contract.getBookedOptions()));

        // Caching contract
        contractDao.reset(contract);

        return contract;
    }

    /**
     * Caches each group in list order and returns the processed copies in a new list, leaving the
     * caller's list untouched.
     */
    private List<ServiceOptionGroup> cacheOptionGroups(@NonNull List<ServiceOptionGroup> optionGroups) {
        List<ServiceOptionGroup> finalOptionGroups = new ArrayList<>();
        for (ServiceOptionGroup optionGroup : optionGroups) {
            ServiceOptionGroup finalOptionGroup = cacheOptionGroup(optionGroup);
            finalOptionGroups.add(finalOptionGroup);
        }
        return finalOptionGroups;
    }

    /**
     * Copies the group, gives it its own footnote list, caches each sub group against that copy,
     * then records an OptionGroupContent with the group's type, name and any no-option texts. Only
     * no-option footnotes whose forOption flag is set go into the content and into footnoteDao,
     * while the group's no-option info keeps the full list. Example: with A (forOption true) and B
     * (false), only A is stored in footnoteDao, but the returned group holds both.
     */
    private ServiceOptionGroup cacheOptionGroup(@NonNull ServiceOptionGroup optionGroup) {
        // Lazy copy
        optionGroup = optionGroup.toBuilder().build();

        // Create a new list to be able to change the content of the group footnotes
        Collection<Footnote> groupFootnotes = optionGroup.getGroupFootnotes();
        if (groupFootnotes != null) {
            // cacheSubGroup receives the copied group, so it reads this new list rather than the
            // response's list.
            groupFootnotes = new ArrayList<>(groupFootnotes);
            optionGroup.setGroupFootnotes(groupFootnotes);
        }

        // Generate sub group elements
        List<ServiceSubGroup> subGroups = optionGroup.getSubGroups();

        if (subGroups != null) {
            List<ServiceSubGroup> finalSubGroups = new ArrayList<>();

            for (ServiceSubGroup subGroup : subGroups) {
                ServiceSubGroup finalSubGroup = cacheSubGroup(optionGroup, subGroup);
                finalSubGroups.add(finalSubGroup);
            }

            optionGroup.setSubGroups(finalSubGroups);
        }

        NoOptionInformation noOptionInfo = optionGroup.getNoOption();

        OptionGroupContent.OptionGroupContentBuilder optionGroupContentBuilder = OptionGroupContent.builder()
                .groupType(optionGroup.getGroupType())
                .name(optionGroup.getName());

        if (noOptionInfo != null) {
            // Lazy copy
            noOptionInfo = noOptionInfo.toBuilder().build();

            optionGroupContentBuilder.label(noOptionInfo.getLabel())
                    .nullOptionCheckoutText(noOptionInfo.getCheckoutText())
                    .nullOptionInfoText(noOptionInfo.getInfoText());

            // Create a new list to be able to change the content of the info text footnotes
            List<Footnote> footnotes = noOptionInfo.getFootnotes();
            if (footnotes != null) {
                footnotes = new ArrayList<>(footnotes);
                noOptionInfo.setFootnotes(footnotes);

                optionGroupContentBuilder
                        .noOptionFootnotes(ListUtility
                                .filter(footnotes,
                                        noOptionFootnote -> noOptionFootnote.getForOption()));
            }

            optionGroup.setNoOption(noOptionInfo);
        }

        OptionGroupContent optionGroupContent = optionGroupContentBuilder.build();
        optionGroupContentDao.addEntry(optionGroupContent);

        // Read back from the built content, so only the filtered no-option footnotes reach
        // footnoteDao.
        Collection<Footnote> optionFootnotes = optionGroupContent.getNoOptionFootnotes();

        if (optionFootnotes != null) {
            for (Footnote noOptionFootnotes : optionFootnotes) {
                footnoteDao.addEntry(noOptionFootnotes);
            }
        }

        return optionGroup;
    }

    /**
     * Returns a copy of the sub group. With no options it returns before the info text is parsed,
     * so such a sub group adds nothing to any store. Otherwise any info text is parsed into result
     * text and footnote ids. It is stored as InfoTextContent keyed by group and sub group type,
     * together with the footnotes that Footnotes.orderFootnotes derives from the group's footnotes
     * and those ids. Those footnotes go to footnoteDao before the options are cached.
     */
    private ServiceSubGroup cacheSubGroup(@NonNull ServiceOptionGroup optionGroup, @NonNull ServiceSubGroup subGroup) {
        // Lazy copy
        subGroup = subGroup.toBuilder().build();

        List<Option> options = subGroup.getOptions();
        if (options == null) {
            // Return copy without options
            return subGroup;
        }

        // This should be a copy of the list of the group to not mix up footnotes
        // from different groups.
        final Collection<Footnote> groupFootnotes = optionGroup.getGroupFootnotes();

        // Caching info text
        String infoText = subGroup.getInfoText();

        if (infoText != null) {
            InfoTextHtmlTextParser.ParserResult parseResult = InfoTextHtmlTextParser.parse(infoText);

            InfoTextContent infoTextContent = InfoTextContent
                    .builder()
                    .footnotes(Footnotes.orderFootnotes(groupFootnotes, parseResult.getFootnoteIds()))
                    .text(parseResult.getResultText())
                    .groupType(optionGroup.getGroupType())
                    .subGroupType(subGroup.getType())
                    .build();

            infoTextContentDao.addEntry(infoTextContent);

            // Caching footnotes
            if (infoTextContent.getFootnotes() != null) {
                for (Footnote footnote : infoTextContent.getFootnotes()) {
                    footnoteDao.addEntry(footnote);
                }
            }
        }

        // Caching footnotes and options
        options = cacheOptions(options, optionGroup, subGroup);
        // Use lazy copied list
        subGroup.setOptions(options);

        // Return copy with modified options
        return subGroup;
    }

    /**
     * Builds a new Option for each input. Each one carries the group type, a turbo flag that is
     * true only for sub groups of type TURBO, and its footnotes filtered to those with forOption
     * set. The footnotes go to footnoteDao and the option to optionDao, which the available and
     * booked option lookups read later. An option with null footnotes keeps null rather than an
     * empty list.
     */
    private List<Option> cacheOptions(@NonNull final List<Option> options, @NonNull final ServiceOptionGroup optionGroup, @NonNull final ServiceSubGroup subGroup) {
        // Throws IllegalArgumentException when footnoteDao is null, before any option is stored.
        if (footnoteDao == null) throw new IllegalArgumentException("footnoteDao has to be set first");

        // Cache all options
        List<Option> finalOptions = new ArrayList<>();

        for (Option option : options) {
            List<Footnote> footnotes = null;

            if (option.getFootnotes() != null) {
                footnotes = ListUtility.filter(option.getFootnotes(), Footnote::getForOption);

                final List<Footnote> resultList = footnotes;
                // Add all footnotes
                ListUtility.forEachItem(resultList, footnoteDao::addEntry);
            }

            // Lazy copy new option with updated footnotes
            final Option finalOption = new Option(
                    option.getId(),
                    option.getName(),
                    option.getInfoText(),
                    option.getCheckoutText(),
                    option.getDisabled(),
                    option.getContingentAmount(),
                    option.getContingentUnit(),
                    optionGroup.getGroupType(),
                    subGroup.getType() == OptionSubGroupType.TURBO,
                    footnotes,
                    option.getPromotionalOffer());

            optionDao.addEntry(finalOption);

            finalOptions.add(finalOption);
        }
        return finalOptions;
    }
}
