/*
 * Fetches win-back data through the shared BaseModel flow and keeps a persisted set of hashed
 * MSISDNs. Successful responses get a formatted phone number filled in before the base class
 * processes them. containsMsisdn and addMsisdn hash their input the same way, so a number recorded
 * by addMsisdn is later found by containsMsisdn. observeWinBack ties refreshing to the customer's
 * contracts: a contract in TERMINATION_PLACED state triggers refresh().
 */
package de.talvovio.meincongstar.features.winback;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.WinBack;
import de.talvovio.meincongstar.shared.model.BaseModel;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.util.StringHasher;

import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MarsWinBackModel extends BaseModel<WinBack> {

    private final StringHasher stringHasher;
    private final Preference<Set<String>> hashedMsisdns;

    public MarsWinBackModel(MarsService marsService,
                            Converter<ResponseBody, StandardErrorResponse> errorConverter,
                            WinBackDao dataSource,
                            Preference<Set<String>> hashedMsisdns,
                            StringHasher stringHasher,
                            Clock clock) {
        super(marsService, dataSource, errorConverter, clock);
        this.hashedMsisdns = hashedMsisdns;
        this.stringHasher = stringHasher;
    }

    @Override protected Observable<Result<WinBack>> fetchWinBack(String appVersion) {
        return getService().winBack(appVersion);
    }

    @Override protected String cacheControlHeader() {
        // The max age comes from getMaxAge, which is 0, paired with a stale-while-revalidate of
        // Integer.MAX_VALUE.
        return (new CacheControlHeaderBuilder()).setMaxAge(getMaxAge())
                .setStaleWhileRevalidate(Integer.valueOf(Integer.MAX_VALUE))
                .build();
    }

    @Override protected int getMaxAge() {
        return 0;
    }

    @Override protected void onFetchError(Throwable e) {
        Timber.d(e, "winback service call failed!");
    }

    @Override protected ResultWithMetadata<WinBack> processResult(Result<WinBack> winBackResult) {
        Response<WinBack> response = winBackResult.response();

        // Only successful responses are changed. Such a response is expected to carry a body with
        // an MSISDN, from which the formatted phone number is built.
        if (response != null && response.isSuccessful()) {
            MSISDN msisdn = response.body().getMsisdn();
            response.body().setPhoneNumber(msisdn.toFormattedPhoneNumberString());
        }

        return super.processResult(winBackResult);
    }

    public boolean containsMsisdn(String msisdn) {
        Set<String> storedMsisdns = hashedMsisdns.get();
        // A missing preference value counts as not contained.
        return storedMsisdns != null && storedMsisdns.contains(hashMsisdn(msisdn));
    }

    public void addMsisdn(String msisdn) {
        Set<String> storedMsisdns = hashedMsisdns.get();
        Set<String> msisdns;
        // The new set holds the earlier entries plus the new hash and is written back whole.
        // Adding a number that is already stored leaves the set the same size.
        if (storedMsisdns == null || storedMsisdns.isEmpty()) {
            msisdns = new HashSet<>();
        } else {
            msisdns = new HashSet<>(storedMsisdns);
        }
        msisdns.add(hashMsisdn(msisdn));
        hashedMsisdns.set(msisdns);
    }

    public Subscription observeWinBack(CustomerModel customerModel) {
        // loadContracts ignores the logged-in flag it receives and returns the customer's contract
        // observable. handleContract acts on single contracts.
        return customerModel.observeLoggedIn()
                .b(Schedulers.io())
                .b(MarsWinBackModel::identity)
                .c(hasLoggedIn -> MarsWinBackModel.loadContracts(customerModel, hasLoggedIn))
                .c(this::handleContract);
    }

    private static Observable loadContracts(CustomerModel customerModel, Boolean hasLoggedIn) {
        return customerModel.observeContracts();
    }

    private static Boolean identity(Boolean b) {
        return b;
    }

    private void handleContract(Contract contract) {
        if (contract.getProductState() == Status.TERMINATION_PLACED) {
            refresh();
        }
    }

    /**
     * When hashing throws, the plain number is returned, so the stored set can mix hashes and
     * plain numbers. Lookups still match as long as the hasher behaves the same way for a given
     * input.
     */
    private String hashMsisdn(String msisdn) {
        try {
            return stringHasher.hash(msisdn);
        } catch (Exception e) {
            Timber.d(e, "Could not hash String: Returning string as plain text");
            return msisdn;
        }
    }
}
