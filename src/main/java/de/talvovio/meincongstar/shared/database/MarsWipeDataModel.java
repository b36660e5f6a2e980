/*
 * Wipes locally held user data through two Completables: clearData for a full reset and
 * clearContractData for a contract switch. Both first try to cancel running network calls, then
 * empty the DAOs in constructor order, delete preferences, evict the OkHttp cache and the file
 * cache, and finally call processData on the load processor. A full reset deletes all eight
 * preferences and runs each DAO's wipeOnLogout. A contract reset deletes five preferences, runs
 * wipeContractData, then sets the no-contract-selected error code on the preference and passes a
 * matching record to the data consumption DAO. Completable.create is lazy, so nothing happens
 * until a subscriber arrives, and each subscription repeats the whole sequence.
 */
package de.talvovio.meincongstar.shared.database;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending;
import de.talvovio.meincongstar.features.consumption.ConsumptionDao;
import de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate;
import de.talvovio.meincongstar.features.consumption.data.DataConsumption;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionError;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.contracts.ContractSummaryDao;
import de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.main.CustomerDao;
import de.talvovio.meincongstar.features.main.ForceLoadRequest;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.PhoneDao;
import de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao;
import de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp;
import de.talvovio.meincongstar.features.winback.WinBackDao;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.threeten.bp.LocalDateTime;

import de.talvovio.meincongstar.core.network.retrofit.adapter.RunningCallManager;

import rx.Completable;

import timber.log.Timber;

public class MarsWipeDataModel implements WipeDataModel {

    private final Preference<LocalDateTime> consumptionLastUpdatePreference;
    private final Preference<Boolean> forceLoadRequestPreference;
    private final Preference<String> selectedContractIdPreference;
    private final Preference<LocalDateTime> changeBankAccountPendingPreference;
    private final Preference<LocalDateTime> messageBoardLastUpdatePreference;
    private final Preference<Integer> dataConsumptionNextUpdatePreference;
    private final Preference<Integer> dataConsumptionErrorCodePreference;
    private final Preference<LocalDateTime> appGoesToBGLastTimestamp;

    private final FileCacheManager fileCacheManager;
    private final LoadDataProcessor loadDataProcessor;
    private final OkHttpClient httpClient;
    /**
     * Kept separately from the list so clearDataConsumption can write to it; it is also the first
     * entry of daos.
     */
    private DataConsumptionDao dataConsumptionDao;

    /**
     * Filled once in the constructor. The wipe loops walk it in insertion order, so the data
     * consumption DAO is always wiped first and the win-back DAO last.
     */
    private List<WipeableDao> daos = new ArrayList<>();

    @Inject
    public MarsWipeDataModel(
            @ConsumptionLastUpdate Preference<LocalDateTime> consumptionLastUpdatePreference,
            @ForceLoadRequest Preference<Boolean> forceLoadRequestPreference,
            @SelectedContractIdPreference Preference<String> selectedContractIdPreference,
            @ChangeBankAccountPending Preference<LocalDateTime> changeBankAccountPendingPreference,
            @MessageBoardLastUpdate Preference<LocalDateTime> messageBoardLastUpdatePreference,
            @ApolloDataConsumptionNextUpdate Preference<Integer> dataConsumptionNextUpdatePreference,
            @DataConsumptionErrorCode Preference<Integer> dataConsumptionErrorCodePreference,
            @AppGoesToBGLastTimestamp Preference<LocalDateTime> appGoesToBGLastTimestamp,

            FileCacheManager fileCacheManager,
            LoadDataProcessor loadDataProcessor,
            OkHttpClient httpClient,

            //wipeable daos
            DataConsumptionDao dataConsumptionDao,
            ConsumptionDao consumptionDao,
            PrepaidBalanceDao prepaidBalanceDao,
            ServiceDao serviceDao,
            CustomerDao customerDao,
            ContractDao contractDao,
            BankAccountDao bankAccountDao,
            FootnoteDao footnoteDao,
            InfoTextContentDao infoTextContentDao,
            BookedOptionDao bookedOptionDao,
            AvailableOptionDao availableOptionDao,
            OptionGroupContentDao optionGroupContentDao,
            PhoneDao phoneDao,
            ContractSummaryDao contractSummaryDao,
            WinBackDao winBackDao
    ) {
        this.consumptionLastUpdatePreference = consumptionLastUpdatePreference;
        this.forceLoadRequestPreference = forceLoadRequestPreference;
        this.selectedContractIdPreference = selectedContractIdPreference;
        this.changeBankAccountPendingPreference = changeBankAccountPendingPreference;
        this.messageBoardLastUpdatePreference = messageBoardLastUpdatePreference;
        this.dataConsumptionNextUpdatePreference = dataConsumptionNextUpdatePreference;
        this.dataConsumptionErrorCodePreference = dataConsumptionErrorCodePreference;
        this.appGoesToBGLastTimestamp = appGoesToBGLastTimestamp;

        this.fileCacheManager = fileCacheManager;
        this.loadDataProcessor = loadDataProcessor;
        this.httpClient = httpClient;
        this.dataConsumptionDao = dataConsumptionDao;

        // In clearContractData this DAO is wiped along with the others before clearDataConsumption
        // writes to it.
        this.daos.add(dataConsumptionDao);
        this.daos.add(consumptionDao);
        this.daos.add(prepaidBalanceDao);
        this.daos.add(serviceDao);
        this.daos.add(customerDao);
        this.daos.add(contractDao);
        this.daos.add(bankAccountDao);
        this.daos.add(footnoteDao);
        this.daos.add(infoTextContentDao);
        this.daos.add(bookedOptionDao);
        this.daos.add(availableOptionDao);
        this.daos.add(optionGroupContentDao);
        this.daos.add(phoneDao);
        this.daos.add(contractSummaryDao);
        this.daos.add(winBackDao);
    }

    @Override
    public Completable clearData() {
        return Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(rx.CompletableSubscriber subscriber) {
                try {
                    // Cancels in-flight calls before anything is wiped. A failure here is only
                    // logged at debug level, and the wipe continues.
                    RunningCallManager.Companion.getInstance().cancelAll(new java.util.concurrent.CancellationException());
                } catch (Exception e) {
                    Timber.d(e, "Unable to cancel running network requests!");
                }

                try {
                    // The steps run in a fixed order, and the first exception skips the rest,
                    // including processData, and reaches the subscriber through onError. Earlier
                    // steps are not rolled back.
                    wipeOnLogout();
                    clearAllPreferences();
                    clearHttpCache();
                    fileCacheManager.clearCache();

                    // Runs last, only after every store has been emptied.
                    loadDataProcessor.processData();

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Completable clearContractData() {
        return Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(rx.CompletableSubscriber subscriber) {
                try {
                    RunningCallManager.Companion.getInstance().cancelAll(new java.util.concurrent.CancellationException());
                } catch (Exception e) {
                    Timber.d(e, "Unable to cancel running network requests!");
                }

                try {
                    // Only contract-scoped DAO data and the five contract preferences are removed.
                    // The message board, bank account change and background timestamp preferences
                    // survive.
                    wipeContractData();
                    clearContractPreferences();
                    // Runs after the wipe and the preference clearing, so the placeholder record
                    // and the no-contract error code it writes stay in place.
                    clearDataConsumption();
                    clearHttpCache();
                    fileCacheManager.clearCache();

                    loadDataProcessor.processData();

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private void clearDataConsumption() {
        // The same code goes to both the preference and the record, so readers of either one see
        // the no-contract-selected state.
        int noContractSelectedErrorCodeValue = DataConsumptionError.NO_CONTRACT_SELECTED.getCode();
        dataConsumptionErrorCodePreference.set(noContractSelectedErrorCodeValue);
        DataConsumption dataConsumption = new DataConsumption();
        dataConsumption.setErrorCode(noContractSelectedErrorCodeValue);
        dataConsumptionDao.createOrUpdateObservable(dataConsumption);
    }

    private void clearHttpCache() {
        // Wraps the IOException so that, inside the Completables, it falls into their catch and
        // reaches the subscriber through onError.
        try {
            httpClient.cache().evictAll();
        } catch (IOException e) {
            throw new RuntimeException("Error while purging the HTTP cache!", e);
        }
    }

    @Override
    public void clearHttpCache(String urlPattern) {
        // Matching is a case-sensitive suffix test on the full URL. For example, the pattern
        // /contracts matches a URL ending in /api/contracts but not one ending in /contracts?id=1,
        // and an empty pattern matches the first URL the cache yields. Removing through the
        // iterator evicts that cached entry. An IOException is only logged, so callers cannot tell
        // whether anything was removed.
        try {
            // removes only the first cached url with the given ending
            for (Iterator<String> i = httpClient.cache().urls(); i.hasNext(); ) {
                String url = i.next();
                if (url.endsWith(urlPattern)) {
                    i.remove();
                    return;
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    private void clearAllPreferences() {
        // Clears the contract preferences first, then the three that belong to the account rather
        // than to a contract.
        clearContractPreferences();
        changeBankAccountPendingPreference.delete();
        messageBoardLastUpdatePreference.delete();
        appGoesToBGLastTimestamp.delete();
    }

    private void clearContractPreferences() {
        // Deleting the selected contract id leaves no contract chosen until a new one is stored.
        dataConsumptionNextUpdatePreference.delete();
        dataConsumptionErrorCodePreference.delete();
        consumptionLastUpdatePreference.delete();
        forceLoadRequestPreference.delete();
        selectedContractIdPreference.delete();
    }

    @Override
    public void wipeOnLogout() {
        // An exception from one DAO stops the loop and leaves the later DAOs unwiped.
        for (de.talvovio.meincongstar.shared.database.WipeableDao dao : daos) {
            dao.wipeOnLogout();
        }
    }

    @Override
    public void wipeContractData() {
        // Uses the same order and failure behaviour as wipeOnLogout; what counts as contract data
        // is decided inside each DAO.
        for (de.talvovio.meincongstar.shared.database.WipeableDao dao : daos) {
            dao.wipeContractData();
        }
    }
}
