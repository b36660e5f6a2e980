/*
 * Turns stored data consumption into view models and decides when and from where to reload it.
 * observeConsumption first calls reloadIfNeeded, then pairs the DAO's item with a fair-flat flag
 * and converts each pair, mapping a failure to a GENERIC_ERROR view model. A reload runs only when
 * logged in, a contract is selected, the device is online and no reload is running; it then asks
 * the Apollo client to update when shouldUseApollo holds and the Mars client to refresh otherwise.
 * The volatile reloading flag is the state these paths share.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.util.Pair;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.util.ListUtility;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DataConsumptionModelImpl implements DataConsumptionModel {

    private final AuthModel authModel;

    private final DataConsumptionDao dataConsumptionDao;

    private final MobileConnection mobileConnection;

    private final MarsContractModel marsContractModel;

    private final ApolloDataConsumptionClient apolloClient;
    private final MarsDataConsumptionClient marsClient;

    private final DataConsumptionToViewModelConverter viewModelConverter;

    private final Preference<Integer> errorCodePreference;

    /**
     * Set just before the contract and network checks and cleared on each early return and in both
     * reload callbacks; if any path left it true, every later reload would be skipped.
     */
    private volatile boolean reloading;

    @Inject
    public DataConsumptionModelImpl(MobileConnection mobileConnection, DataConsumptionDao dataConsumptionDao,
                                    MarsContractModel marsContractModel, AuthModel authModel,
                                    ApolloDataConsumptionClientImpl apolloClient,
                                    MarsDataConsumptionClientImpl marsClient,
                                    DataConsumptionToViewModelConverter viewModelConverter,
                                    @DataConsumptionErrorCode Preference<Integer> errorCodePreference) {
        this.authModel = authModel;
        this.mobileConnection = mobileConnection;
        this.dataConsumptionDao = dataConsumptionDao;
        this.marsContractModel = marsContractModel;
        this.apolloClient = apolloClient;
        this.marsClient = marsClient;
        this.viewModelConverter = viewModelConverter;
        this.errorCodePreference = errorCodePreference;
    }

    @Override
    public Completable refreshAll() {
        // The combiner returns null, so the values of the two sources are discarded.
        return Observable.b(marsClient.observeAvailability().a(Schedulers.io()),
                apolloClient.initialize().a(Schedulers.io()),
                (left, right) -> null)
                .b()
                .b();
    }

    @Override
    public Observable<DataConsumptionViewModel> observeConsumption() {
        // Runs when observeConsumption is called, before the returned stream is subscribed.
        reloadIfNeeded();
        return Observable.a(
                dataConsumptionDao.singleItem(),
                observeFairFlatFlag(),
                Pair::new)
                .c(this::toViewModel)
                .g(this::toErrorViewModel);
    }

    private Observable<DataConsumptionViewModel> toViewModel(Pair<DataConsumption, Boolean> pair) {
        DataConsumption dataConsumption = pair.first;
        // A missing item while logged in yields no view model from this pair; while logged out, a
        // placeholder carrying only LOGGED_OUT's code is converted instead.
        if (dataConsumption == null) {
            if (authModel.isLoggedIn()) {
                return Observable.c();
            } else {
                dataConsumption = DataConsumption.builder()
                        .errorCode(DataConsumptionError.LOGGED_OUT.getCode())
                        .build();
            }
        }
        Boolean useFairFlatDummy = pair.second;
        return Observable.just(viewModelConverter.convert(dataConsumption, useFairFlatDummy));
    }

    private DataConsumptionViewModel toErrorViewModel(Throwable throwable) {
        Timber.d(throwable, "Error occurred while loading data consumption...");
        // Errors build a fresh DataConsumption with GENERIC_ERROR's code and convert it with the
        // fair-flat dummy off.
        DataConsumption dataConsumption = new DataConsumption();
        dataConsumption.setErrorCode(DataConsumptionError.GENERIC_ERROR.getCode());
        return viewModelConverter.convert(dataConsumption, false);
    }

    private Observable<Boolean> observeFairFlatFlag() {
        // Logged out or no contract selected gives false without touching the contract model.
        if (!authModel.isLoggedIn()) {
            return Observable.just(false);
        }
        if (!hasContractSelected()) {
            return Observable.just(false);
        }
        return marsContractModel.getContractObservable()
                .f()
                .e(DataConsumptionModelImpl::isFairFlat)
                .g(DataConsumptionModelImpl::fairFlatFallback);
    }

    private static Boolean isFairFlat(Contract contract) {
        // A null contract or service counts as not fair flat.
        return !(contract == null || contract.getService() == null) && contract.getService().isFairFlat();
    }

    private static Boolean fairFlatFallback(Throwable throwable) {
        Timber.d(throwable, "Error while getting current contract from cache");
        return false;
    }

    @Override
    public void reloadIfObserved() {
        // Skips the reload entirely while nobody observes the DAO.
        if (dataConsumptionDao.hasObservers()) {
            reloadIfNeeded();
        }
    }

    private void reloadIfNeeded() {
        if (!authModel.isLoggedIn()) {
            // make sure there's no consumption data stored when client isn't logged in
            dataConsumptionDao.clearObservable();
            return;
        }
        if (reloading) {
            // still reloading
            return;
        }
        reloading = true;
        if (!hasContractSelected()) {
            Timber.d("not reloading data consumption: no contract selected..");
            reloading = false;
            return;
        }
        if (!mobileConnection.isNetworkConnected()) {
            Timber.d("Device is offline, unable to refresh data consumption.");
            // Offline, the Mars client is told DEVICE_IS_OFFLINE instead of fetching.
            marsClient.reportError(DataConsumptionError.DEVICE_IS_OFFLINE);
            reloading = false;
            return;
        }
        Timber.d("Reloading data consumption from server..");

        // The chosen source is fetched through reloadFromSource; errors are logged by
        // logReloadError, which substitutes false.
        observeUseApollo()
                .b(Schedulers.io())
                .a(Schedulers.io())
                .c(this::reloadFromSource)
                .f(DataConsumptionModelImpl::logReloadError)
                .n();
    }

    private Observable reloadFromSource(Boolean useApollo) {
        // true selects apolloClient.update(), false selects marsClient.refresh().
        Completable fetchCompletable = useApollo
                ? apolloClient.update()
                : marsClient.refresh();

        // Either outcome of the fetch clears reloading through these callbacks, so the next call
        // can start another reload.
        return fetchCompletable
                .c(this::onReloadSucceeded)
                .d(this::onReloadFailed)
                .b(true)
                .a();
    }

    private void onReloadSucceeded() {
        reloading = false;
    }

    private void onReloadFailed() {
        reloading = false;
    }

    private static Observable logReloadError(Throwable throwable) {
        Timber.e(throwable);
        return Observable.just(false);
    }

    private boolean hasContractSelected() {
        // Only the exact code of NO_CONTRACT_SELECTED, 5, counts as no contract; every other
        // stored code, including GENERIC_ERROR's 10, counts as selected.
        return !errorCodePreference.a().equals(DataConsumptionError.NO_CONTRACT_SELECTED.getCode());
    }

    Observable<Boolean> observeUseApollo() {
        // Combines the current contract with the contract summaries through shouldUseApollo; on
        // error apolloFallback yields false, which selects Mars.
        return marsContractModel.getContractObservable()
                .f()
                .a(marsContractModel.getContracts(), this::shouldUseApollo)
                .b(Schedulers.io())
                .f(DataConsumptionModelImpl::apolloFallback);
    }

    private static Observable apolloFallback(Throwable throwable) {
        Timber.d(throwable, "Error while determining whether or not to use Apollo! Using MARS.");
        return Observable.just(false);
    }

    /**
     * Apollo is chosen only on mobile data without Wi-Fi, when the contract is neither homespot
     * nor fair flat and there are not multiple administrable contracts; e.g. mobile only, one
     * administrable summary and a plain contract gives true, while the same on Wi-Fi gives false.
     */
    private boolean shouldUseApollo(Contract contract, List<ContractSummary> contractSummaries) {
        boolean hasMultipleAdministrable = hasMultipleAdministrable(contractSummaries);
        boolean onlyMobile =
                !mobileConnection.isWifiConnected()
                        && mobileConnection.isMobileConnected();
        boolean homespot;
        boolean fairFlat;
        // A null contract or service counts as neither fair flat nor homespot.
        if (contract == null || contract.getService() == null) {
            fairFlat = false;
            homespot = false;
        } else {
            fairFlat = contract.getService().isFairFlat();
            homespot = contract.getService().isHomespot();
        }
        return onlyMobile && !(hasMultipleAdministrable || homespot || fairFlat);
    }

    private boolean hasMultipleAdministrable(List<ContractSummary> contractSummaries) {
        // An empty list counts as multiple, which rules Apollo out.
        if (contractSummaries.isEmpty()) {
            return true;
        }
        List<ContractSummary> results = ListUtility
                .filter(contractSummaries, ContractSummary::isAdministrable);
        // Two administrable summaries give true; one administrable and one not give false.
        return results.size() > 1;
    }

    @Override
    public void clearConsumption() {
        // Exceptions from clear are logged and swallowed, and observers are updated in finally
        // whether or not clearing worked.
        try {
            dataConsumptionDao.clear();
        } catch (Exception e) {
            Timber.d(e, "Clearing consumption data failed!");
        } finally {
            dataConsumptionDao.updateObservers();
        }
    }

}
