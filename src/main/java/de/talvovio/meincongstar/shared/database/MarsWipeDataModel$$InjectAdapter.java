/*
 * Wires MarsWipeDataModel into the Dagger 1 object graph through its constructor. The linker first
 * calls attach, which resolves one binding per constructor argument by key. getDependencies then
 * reports those bindings so the graph can validate and link them, and get finally pulls an
 * instance from each and calls the constructor. The fields stay null until attach has run, so
 * calling get or getDependencies before linking would fail with a NullPointerException. The same
 * eight preferences, three helpers and fifteen DAOs appear in the same order in the fields, in
 * attach, in getDependencies and in the constructor call.
 */
package de.talvovio.meincongstar.shared.database;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.consumption.ConsumptionDao;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.contracts.ContractSummaryDao;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.main.CustomerDao;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.PhoneDao;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao;
import de.talvovio.meincongstar.features.winback.WinBackDao;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import java.util.Set;

import okhttp3.OkHttpClient;

import org.threeten.bp.LocalDateTime;

/**
 * A {@code Binding<MarsWipeDataModel>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the MarsWipeDataModel constructor
 */
public final class MarsWipeDataModel$$InjectAdapter extends Binding<MarsWipeDataModel> {

    /**
     * Eight preference bindings follow. Three share the type Preference<LocalDateTime> and two
     * share Preference<Integer>, so only the qualifier part of the key in attach tells them apart.
     */
    private Binding<Preference<LocalDateTime>> consumptionLastUpdatePreference;

    private Binding<Preference<Boolean>> forceLoadRequestPreference;

    /**
     * Resolves to the selected contract id preference, which the model deletes on both full and
     * contract-only wipes.
     */
    private Binding<Preference<String>> selectedContractIdPreference;

    private Binding<Preference<LocalDateTime>> changeBankAccountPendingPreference;

    private Binding<Preference<LocalDateTime>> messageBoardLastUpdatePreference;

    private Binding<Preference<Integer>> dataConsumptionNextUpdatePreference;

    private Binding<Preference<Integer>> dataConsumptionErrorCodePreference;

    private Binding<Preference<LocalDateTime>> appGoesToBGLastTimestamp;

    /**
     * The unqualified dependencies follow, each looked up by its plain class name.
     */
    private Binding<FileCacheManager> fileCacheManager;

    private Binding<LoadDataProcessor> loadDataProcessor;

    private Binding<OkHttpClient> httpClient;

    /**
     * The fifteen DAO bindings become the constructor's wipeable DAO arguments.
     */
    private Binding<DataConsumptionDao> dataConsumptionDao;

    private Binding<ConsumptionDao> consumptionDao;

    private Binding<PrepaidBalanceDao> prepaidBalanceDao;

    private Binding<ServiceDao> serviceDao;

    private Binding<CustomerDao> customerDao;

    private Binding<ContractDao> contractDao;

    private Binding<BankAccountDao> bankAccountDao;

    private Binding<FootnoteDao> footnoteDao;

    private Binding<InfoTextContentDao> infoTextContentDao;

    private Binding<BookedOptionDao> bookedOptionDao;

    private Binding<AvailableOptionDao> availableOptionDao;

    private Binding<OptionGroupContentDao> optionGroupContentDao;

    private Binding<PhoneDao> phoneDao;

    private Binding<ContractSummaryDao> contractSummaryDao;

    private Binding<WinBackDao> winBackDao;

    public MarsWipeDataModel$$InjectAdapter() {
        // Registers the provide key and the members key for MarsWipeDataModel. The false flag
        // leaves the binding unscoped, so each get call builds a new instance rather than handing
        // back a shared one.
        super("de.talvovio.meincongstar.shared.database.MarsWipeDataModel", "members/de.talvovio.meincongstar.shared.database.MarsWipeDataModel", false, MarsWipeDataModel.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Qualified keys take the form @Annotation()/full generic type. The string must match the
        // provider's key exactly, including the empty parentheses and the type arguments, or
        // linking cannot find a binding for it. MarsWipeDataModel.class names the requester, and
        // the class loader is used to load the requested binding.
        consumptionLastUpdatePreference = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsWipeDataModel.class, getClass().getClassLoader());
        forceLoadRequestPreference = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.features.main.ForceLoadRequest()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", MarsWipeDataModel.class, getClass().getClassLoader());
        selectedContractIdPreference = (Binding<Preference<String>>) linker.requestBinding("@de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference()/com.f2prateek.rx.preferences.Preference<java.lang.String>", MarsWipeDataModel.class, getClass().getClassLoader());
        changeBankAccountPendingPreference = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsWipeDataModel.class, getClass().getClassLoader());
        messageBoardLastUpdatePreference = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsWipeDataModel.class, getClass().getClassLoader());
        // The next-update and error-code preferences for data consumption both have the type
        // Preference<Integer>. Because the cast is unchecked, swapping their keys here would not
        // be caught by the compiler.
        dataConsumptionNextUpdatePreference = (Binding<Preference<Integer>>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", MarsWipeDataModel.class, getClass().getClassLoader());
        dataConsumptionErrorCodePreference = (Binding<Preference<Integer>>) linker.requestBinding("@de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", MarsWipeDataModel.class, getClass().getClassLoader());
        appGoesToBGLastTimestamp = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsWipeDataModel.class, getClass().getClassLoader());

        // A plain key is just the fully qualified type name, so any provider of that type in the
        // graph satisfies it.
        fileCacheManager = (Binding<FileCacheManager>) linker.requestBinding("de.talvovio.meincongstar.shared.util.FileCacheManager", MarsWipeDataModel.class, getClass().getClassLoader());
        loadDataProcessor = (Binding<LoadDataProcessor>) linker.requestBinding("de.talvovio.meincongstar.features.main.LoadDataProcessor", MarsWipeDataModel.class, getClass().getClassLoader());
        // The model evicts this client's HTTP cache, so clearing only affects responses cached
        // through the client bound here.
        httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", MarsWipeDataModel.class, getClass().getClassLoader());
        // Requesting a binding does not create the DAO; instances are only obtained when get runs.
        dataConsumptionDao = (Binding<DataConsumptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao", MarsWipeDataModel.class, getClass().getClassLoader());
        consumptionDao = (Binding<ConsumptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.ConsumptionDao", MarsWipeDataModel.class, getClass().getClassLoader());
        prepaidBalanceDao = (Binding<PrepaidBalanceDao>) linker.requestBinding("de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao", MarsWipeDataModel.class, getClass().getClassLoader());
        serviceDao = (Binding<ServiceDao>) linker.requestBinding("de.talvovio.meincongstar.features.helpandservice.service.ServiceDao", MarsWipeDataModel.class, getClass().getClassLoader());
        customerDao = (Binding<CustomerDao>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerDao", MarsWipeDataModel.class, getClass().getClassLoader());
        contractDao = (Binding<ContractDao>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.ContractDao", MarsWipeDataModel.class, getClass().getClassLoader());
        bankAccountDao = (Binding<BankAccountDao>) linker.requestBinding("de.talvovio.meincongstar.features.bankaccount.BankAccountDao", MarsWipeDataModel.class, getClass().getClassLoader());
        footnoteDao = (Binding<FootnoteDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.FootnoteDao", MarsWipeDataModel.class, getClass().getClassLoader());
        infoTextContentDao = (Binding<InfoTextContentDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.InfoTextContentDao", MarsWipeDataModel.class, getClass().getClassLoader());
        bookedOptionDao = (Binding<BookedOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.BookedOptionDao", MarsWipeDataModel.class, getClass().getClassLoader());
        availableOptionDao = (Binding<AvailableOptionDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.AvailableOptionDao", MarsWipeDataModel.class, getClass().getClassLoader());
        optionGroupContentDao = (Binding<OptionGroupContentDao>) linker.requestBinding("de.talvovio.meincongstar.features.options.OptionGroupContentDao", MarsWipeDataModel.class, getClass().getClassLoader());
        phoneDao = (Binding<PhoneDao>) linker.requestBinding("de.talvovio.meincongstar.features.main.PhoneDao", MarsWipeDataModel.class, getClass().getClassLoader());
        contractSummaryDao = (Binding<ContractSummaryDao>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.ContractSummaryDao", MarsWipeDataModel.class, getClass().getClassLoader());
        winBackDao = (Binding<WinBackDao>) linker.requestBinding("de.talvovio.meincongstar.features.winback.WinBackDao", MarsWipeDataModel.class, getClass().getClassLoader());
    }

    /**
     * Collects the bindings this binding depends on.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All twenty-six bindings go into getBindings because each one is consumed through get in
        // the constructor call. injectMembersBindings stays empty because this adapter injects no
        // fields. Leaving one out would let the graph skip validating that dependency before get
        // asks for it.
        getBindings.add(consumptionLastUpdatePreference);
        getBindings.add(forceLoadRequestPreference);
        getBindings.add(selectedContractIdPreference);
        getBindings.add(changeBankAccountPendingPreference);
        getBindings.add(messageBoardLastUpdatePreference);
        getBindings.add(dataConsumptionNextUpdatePreference);
        getBindings.add(dataConsumptionErrorCodePreference);
        getBindings.add(appGoesToBGLastTimestamp);

        // The helper and DAO bindings are added in the same order as in attach, but since a Set
        // ignores order, only membership matters.
        getBindings.add(fileCacheManager);
        getBindings.add(loadDataProcessor);
        getBindings.add(httpClient);
        getBindings.add(dataConsumptionDao);
        getBindings.add(consumptionDao);
        getBindings.add(prepaidBalanceDao);
        getBindings.add(serviceDao);
        getBindings.add(customerDao);
        getBindings.add(contractDao);
        getBindings.add(bankAccountDao);
        getBindings.add(footnoteDao);
        getBindings.add(infoTextContentDao);
        getBindings.add(bookedOptionDao);
        getBindings.add(availableOptionDao);
        getBindings.add(optionGroupContentDao);
        getBindings.add(phoneDao);
        getBindings.add(contractSummaryDao);
        getBindings.add(winBackDao);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<MarsWipeDataModel>}.
     */
    @Override
    public MarsWipeDataModel get() {
        // Arguments are passed by position. Swapping two of the LocalDateTime preferences, or the
        // two Integer ones, would still compile but hand the model the wrong stored value.
        MarsWipeDataModel result = new MarsWipeDataModel(
                consumptionLastUpdatePreference.get(),
                forceLoadRequestPreference.get(),
                selectedContractIdPreference.get(),
                changeBankAccountPendingPreference.get(),
                messageBoardLastUpdatePreference.get(),
                dataConsumptionNextUpdatePreference.get(),
                dataConsumptionErrorCodePreference.get(),
                appGoesToBGLastTimestamp.get(),
                fileCacheManager.get(),
                loadDataProcessor.get(),
                httpClient.get(),
                dataConsumptionDao.get(),
                consumptionDao.get(),
                prepaidBalanceDao.get(),
                serviceDao.get(),
                customerDao.get(),
                contractDao.get(),
                bankAccountDao.get(),
                footnoteDao.get(),
                infoTextContentDao.get(),
                bookedOptionDao.get(),
                availableOptionDao.get(),
                optionGroupContentDao.get(),
                phoneDao.get(),
                contractSummaryDao.get(),
                winBackDao.get()
        );

        // A fresh object is returned on every call; this adapter caches nothing.
        return result;
    }
}
