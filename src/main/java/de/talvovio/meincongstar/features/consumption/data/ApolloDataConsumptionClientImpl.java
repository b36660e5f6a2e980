/*
 * Fetches data consumption status from the Apollo service, turns it into a DataConsumption record
 * and stores it through the base class. initialize reads only a cached reply, while update sets
 * max-age from the stored next-update seconds; both hand replies to handleStatus. handleStatus
 * saves the next-update value and picks an error with determineError. It then either persists the
 * record if it is not older than the stored one, or records an error code. toConsumption and the
 * estimate helpers derive expiry, flags and a formatted projected total volume.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.mars.ApolloService;
import de.talvovio.meincongstar.features.consumption.mars.ApolloStatusResponse;
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder;
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

import rx.Completable;
import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.DATA_LIMIT_EXCEEDED;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.GENERIC_ERROR;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.MESSAGING_OPTION_BOOKED;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.NONE;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.NO_DATA_SUBSCRIPTION;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.ROAMING;

public class ApolloDataConsumptionClientImpl extends AbstractDataConsumptionClient implements ApolloDataConsumptionClient {

    /**
     * Shared formats with German separators, no grouping and rounding up: whole numbers for the
     * lower unit steps, two decimals from step 3 on.
     */
    private static final DecimalFormat wholeNumberFormat =
        (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMANY);
    private static final DecimalFormat twoDecimalFormat =
        (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMANY);

    static {
        wholeNumberFormat.setMinimumFractionDigits(0);
        wholeNumberFormat.setMaximumFractionDigits(0);
        wholeNumberFormat.setGroupingUsed(false);
        wholeNumberFormat.setRoundingMode(RoundingMode.CEILING);
        twoDecimalFormat.setMinimumFractionDigits(2);
        twoDecimalFormat.setMaximumFractionDigits(2);
        twoDecimalFormat.setGroupingUsed(false);
        twoDecimalFormat.setRoundingMode(RoundingMode.CEILING);
    }

    /**
     * Used only for string resources in the estimate text.
     */
    private final TalvovioApp app;
    private final ApolloService apolloService;
    /**
     * Seconds value from the last reply, used as max-age for the next request; set to -1 after any
     * failure.
     */
    private final Preference<Integer> nextUpdatePreference;
    private final DataConsumptionUtility utility;


    @Inject
    public ApolloDataConsumptionClientImpl(
        TalvovioApp app, ViewAndEventTracking tracking,
        Clock clock, DataConsumptionDao dataConsumptionDao,
        ApolloService apolloService, DataConsumptionUtility utility,
        @ApolloDataConsumptionNextUpdate Preference<Integer> nextUpdatePreference,
        @DataConsumptionErrorCode Preference<Integer> errorCodePreference
    ) {
        super(dataConsumptionDao, clock, tracking, errorCodePreference);
        this.nextUpdatePreference = nextUpdatePreference;
        this.apolloService = apolloService;
        this.utility = utility;
        this.app = app;
    }


    @Override
    public Completable update() {
        Timber.d("Updating data consumption via APOLLO..");

        // Reads the stored seconds through the preference's a method and feeds them to
        // fetchStatus. Each Result goes to handleStatus and any Throwable to handleError, and the
        // chain is returned as a Completable.
        return Observable.a((Callable<Integer>) nextUpdatePreference::a)
            .c(
                this::fetchStatus
            )
            .b(
                this::handleStatus
            )
            .a(
                (Action1<Throwable>) this::handleError
            )
            .b();
    }

    private Observable<Result<ApolloStatusResponse>> fetchStatus(Integer nextUpdate) {
        return apolloService.getStatus(cacheControlHeader(nextUpdate));
    }

    @Override
    public Observable<Boolean> initialize() {
        // Accepts any stale cached reply without going to the network. Under HTTP caching rules an
        // only-if-cached request with nothing stored gets a 504, which handleStatus ignores, so an
        // empty cache leaves the store unchanged.
        String cacheControlHeader = new CacheControlHeaderBuilder()
            .setMaxStale(Integer.MAX_VALUE)
            .setOnlyIfCached(true)
            .build();

        // toBoolean returns true for any Result, so the emitted value carries no success
        // information; failures go to logInitError.
        return apolloService.getStatus(cacheControlHeader)
            .b(
                this::handleStatus
            )
            .a(
                (Action1<Throwable>) ApolloDataConsumptionClientImpl::logInitError
            )
            .e(
                ApolloDataConsumptionClientImpl::toBoolean
            );
    }

    private static void logInitError(Throwable throwable) {
        Timber.d(throwable, "Init data consumption dao from apollo failed");
    }

    private static Boolean toBoolean(Result r) {
        return true;
    }

    private String cacheControlHeader(int nextUpdate) {
        return new CacheControlHeaderBuilder()
            .setMaxAge(nextUpdate)
            .build();
    }

    private void handleStatus(Result<ApolloStatusResponse> response) {
        // A null Result is treated like a failed request: next update becomes -1 and GENERIC_ERROR
        // is reported.
        if (response == null) {
            handleError(new IllegalArgumentException("Not expecting null as Apollo response"));
            return;
        }

        Response<ApolloStatusResponse> raw = response.response();
        if (response.isError() || !raw.isSuccessful()) {
            // A 504 skips all handling: no error code, no tracking, and the next-update value is
            // kept.
            if (raw != null && raw.code() == 504) {
                // Timeout
                return;
            } else {
                Throwable error = response.error();
                // Transport failures keep their own Throwable; an HTTP error reply without one is
                // wrapped in an HttpException built from the reply.
                handleError(error == null ? new HttpException(raw) : error);
                return;
            }
        }

        tracking.trackEvent(TrackedEvents.systemApolloSuccess);

        ApolloStatusResponse status = response.response().body();
        // The server Date header becomes lastUpdatedAt. Without it the record has no timestamp and
        // fails the newer-than-stored check against any stored record that has one.
        DataConsumption consumption = toConsumption(status, DateHeaderBuilder.fromHeaders(raw.headers()));

        int nextUpdate = status.getNextUpdate();
        // Stored before the error check, so replies that end in an error code still set the next
        // max-age.
        nextUpdatePreference.set(nextUpdate);

        DataConsumptionError error = determineError(status, consumption);

        if (error.equals(NONE)) {
            // A reply with no error but no consumption figures has its pass name checked, then is
            // reported as GENERIC_ERROR.
            if (utility.hasConsumption(consumption)) {
                consumption.setErrorCode(NONE.getCode());
                persistIfNewer(consumption);
            } else {
                checkPassName(status);

                reportError(GENERIC_ERROR);
            }
        } else if (error.isSubscriptionError()) {
            // Subscription errors go to the base class together with the record, which keeps
            // selected fields such as the pass expiry.
            handleError(error, consumption);
        } else {
            reportError(error);
        }
    }

    private void checkPassName(ApolloStatusResponse status) {
        String passName = status.getPassName();
        // Exact, case-sensitive names; a null pass name is not in the list and is logged too. The
        // check only logs and never changes the outcome.
        List<String> validPassNames = Arrays.asList(
            "Ihr Willkommensgeschenk",
            "Ihr Telekom Datentarif",
            "Daten-Eurotarif",
            "DayFlat unlimited"
        );
        if (!validPassNames.contains(passName)) {
            Timber.d(
                new IllegalStateException(),
                "Obtained invalid Apollo response: %s",
                status
            );
        }
    }

    private DataConsumptionError determineError(ApolloStatusResponse status, DataConsumption consumption) {
        // Checks run in this order and the first match wins. For example, a roaming reply that has
        // consumption figures and pass stage 2 skips ROAMING. It ends as DATA_LIMIT_EXCEEDED if it
        // has a data subscription and no messaging option.
        if (status.isRoaming() && !status.hasRoamLikeHomeSubscription() && !utility.hasConsumption(consumption)) {
            return ROAMING;
        } else if (!status.hasDataConsumptionSubscription()) {
            return NO_DATA_SUBSCRIPTION;
        } else if (status.isMessagingOptionBooked()) {
            return MESSAGING_OPTION_BOOKED;
        } else if (hasPassStage2(status)) {
            return DATA_LIMIT_EXCEEDED;
        } else {
            return NONE;
        }
    }

    private void handleError(Throwable error) {
        if (error != null) {
            Timber.e(error, "Error occurred while fetching or persisting data consumption from Apollo!");
        }

        // Tracking is sent even when error is null; every failure resets the next update to -1 and
        // reports GENERIC_ERROR.
        tracking.trackEventWithValue(TrackedEvents.systemApolloFailed, error);
        nextUpdatePreference.set(-1);

        reportError(GENERIC_ERROR);
    }

    public DataConsumption toConsumption(ApolloStatusResponse status, ZonedDateTime lastUpdated) {
        DataConsumption c = new DataConsumption();

        int remainingSecond = status.getRemainingSeconds();
        ZonedDateTime now = ZonedDateTime.now(clock);

        String initialVolumeStr = status.getInitialVolumeStr();
        c.setInitialVolume(status.getInitialVolume());
        c.setUsedBytes(status.getUsedVolume());
        c.setDownSpeed(status.getDownSpeedStr());
        // Expiry is derived from the injected clock plus the remaining seconds, not from the
        // server Date header.
        c.setPassExpiresAt(now.a(remainingSecond).toString());
        c.setSpeedOnActive(isSpeedOn(status));
        // Flagged only when roaming with a non-empty initial volume text and no roam-like-home
        // subscription.
        c.setRoamingWithDataPass(status.isRoaming() && !TextUtils.isEmpty(initialVolumeStr) && !status.hasRoamLikeHomeSubscription());
        c.setEstimatedConsumption(estimatedConsumptionText(status));
        // parseConsumptionTime later reads a null time here as the epoch.
        c.setLastUpdatedAt(null == lastUpdated ? null : lastUpdated.toString());

        return c;
    }

    boolean isSpeedOn(ApolloStatusResponse apolloStatusResponse) {
        String passName = apolloStatusResponse.getPassName();
        // Case-sensitive substring match; a null pass name counts as not SpeedOn.
        return passName != null && passName.contains("SpeedOn");
    }

    boolean hasPassStage2(ApolloStatusResponse apolloStatusResponse) {
        return apolloStatusResponse.getPassStage() == 2;
    }

    String estimatedConsumptionText(ApolloStatusResponse status) {
        // No estimate for SpeedOn passes, pass stage 2 or an unknown validity period. Under one
        // elapsed day a fixed resource text is shown instead.
        if (isSpeedOn(status) || hasPassStage2(status)) {
            return null;
        }

        Integer validityInSeconds = validitySeconds(status);
        if (validityInSeconds == null) {
            return null;
        }
        if (validityInSeconds < SECONDS_PER_DAY) {
            return app.getString(R.string.estimated_consumption_not_yet_available);
        }

        return formatVolume(estimateTotalVolume(status, validityInSeconds));
    }

    long estimateTotalVolume(ApolloStatusResponse status, long validityInSeconds) {
        long usedVolume = status.getUsedVolume();
        if (usedVolume == 0) {
            return 0;
        }

        // Linear projection of use over the whole period: 1,000,000 bytes used after 864,000
        // seconds, with 1,728,000 seconds left, gives 1,000,000 / 864,000 × 2,592,000 = 3,000,000
        // bytes. The 1.0 factor forces floating-point division.
        return (long) (1.0 * usedVolume / validityInSeconds * (validityInSeconds + status.getRemainingSeconds()));
    }

    static final int SECONDS_PER_DAY = 60 * 60 * 24;
    /**
     * SECONDS_PER_DAY is 86,400 and SECONDS_PER_MONTH is 2,592,000, a fixed 30-day period.
     */
    static final int SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;

    Integer validitySeconds(ApolloStatusResponse status) {
        Integer result = null;
        int validityCode = status.getValidityPeriod();

        Long usedAt = status.getUsedAt();
        // Uses the reply's usedAt millis when present, else the current device time, as the
        // reference for code 2.
        long millis = usedAt == null ? System.currentTimeMillis() : usedAt;
        LocalDateTime d = LocalDateTime.ofInstant(Instant.b(millis), ZoneId.a());

        // Code 2 multiplies the daysInMonth value derived from d by one day, and code 4 is a fixed
        // 30 days. Any other code gives null and so no estimate.
        switch (validityCode) {
            case 2:
                int daysInMonth = d.c().a(d.f().j());
                result = daysInMonth * SECONDS_PER_DAY;
                break;
            case 4:
                result = SECONDS_PER_MONTH;
                break;
            default:
                break;
        }

        if (result == null) {
            return null;
        }

        int remainingSeconds = status.getRemainingSeconds();
        // Returns elapsed seconds (period minus remaining), at least 1 so estimateTotalVolume
        // never divides by zero. Code 4 with 1,728,000 seconds left gives 864,000; with 3,000,000
        // left it gives 1.
        return Math.max(1, result - remainingSeconds);
    }

    String formatVolume(long usedVolume) {
        String[] units = app.getResources().getStringArray(R.array.estimated_consumption_volume_short);
        // Each factor of 1024 is one unit step, found as the whole part of log2 divided by 10.
        // 5,000,000 bytes has log2 about 22.25, so step 2, and 5,000,000 / 1,048,576 ≈ 4.77 rounds
        // up to 5. 3,000,000,000 bytes gives step 3 and 2.794…, shown as 2,80.
        int orderOfMagnitude = (int) log2(usedVolume) / 10;
        double scaledVolume = usedVolume / Math.pow(1024, orderOfMagnitude);
        DecimalFormat format = orderOfMagnitude > 2 ? twoDecimalFormat : wholeNumberFormat;
        // The unit string at that step index is a format pattern that takes the number text.
        return String.format(units[orderOfMagnitude], format.format(scaledVolume));
    }

    private static double log2(double x) {
        // Returns 0 for 0, so a zero volume lands on step 0 instead of taking the log of zero.
        return x == 0 ? 0 : Math.log10(x) / Math.log10(2);
    }

}
