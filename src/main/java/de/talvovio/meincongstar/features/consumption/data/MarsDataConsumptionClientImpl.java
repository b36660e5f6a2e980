/*
 * Loads data consumption from the MARS service and hands it to the superclass for storage. refresh
 * makes a plain request, while observeAvailability asks only for a cached copy of any age. Both
 * pass each Result to handleResponse, which converts successful bodies and calls persistIfNewer.
 * Failed results, except gateway timeouts, go to handleError, which logs, tracks a failure event
 * and reports GENERIC_ERROR. The tracking object is inherited from the superclass and shared by
 * both paths.
 */
package de.talvovio.meincongstar.features.consumption.data;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse;
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder;
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

import rx.Completable;
import rx.Observable;

import timber.log.Timber;

public class MarsDataConsumptionClientImpl extends AbstractDataConsumptionClient implements MarsDataConsumptionClient {

    private final MarsService marsService;

    @Inject
    public MarsDataConsumptionClientImpl(ViewAndEventTracking tracking,
                                         Clock clock,
                                         DataConsumptionDao dao,
                                         MarsService marsService,
                                         @DataConsumptionErrorCode Preference<Integer> preference) {
        // The superclass takes its arguments in a different order than this constructor does.
        super(dao, clock, tracking, preference);
        this.marsService = marsService;
    }

    @Override
    public Completable refresh() {
        Timber.d("Updating data consumption via MARS..");
        // A null cache header leaves caching to the default. doOnError only observes the error,
        // which still reaches the subscriber; toCompletable drops the emitted Result.
        return marsService
                .getDataConsumption(null)
                .doOnNext(this::handleResponse)
                .doOnError(this::handleError)
                .toCompletable();
    }

    @Override
    public Observable<Boolean> observeAvailability() {
        // With only-if-cached and unlimited max-stale, the HTTP cache answers without touching the
        // network. An empty cache yields a 504, which handleResponse deliberately ignores.
        String maxStaleCacheControl = new CacheControlHeaderBuilder()
                .setMaxStale(Integer.MAX_VALUE)
                .setOnlyIfCached(true)
                .build();
        return marsService
                .getDataConsumption(maxStaleCacheControl)
                .doOnNext(this::handleResponse)
                .doOnError(MarsDataConsumptionClientImpl::logInitFailure)
                .map(MarsDataConsumptionClientImpl::toTrue);
    }

    private static void logInitFailure(Throwable e) {
        Timber.d(e, "Init data consumption dao from mars failed");
    }

    // Every emitted result counts as available.
    private static Boolean toTrue(Result result) {
        return true;
    }

    /**
     * A Result holds either a transport error or an HTTP response. A null Result is treated as a
     * failure rather than being skipped.
     */
    private void handleResponse(Result<MarsDataConsumptionResponse> responseResult) {
        if (responseResult == null) {
            handleError(new IllegalArgumentException("Not expecting null as MARS response"));
            return;
        }

        Response<MarsDataConsumptionResponse> response = responseResult.response();

        // Success requires both no transport error and a 2xx status. When isError is true,
        // response() is null, which is why the else branch checks for null.
        if (!responseResult.isError() && response.isSuccessful()) {
            //noinspection ConstantConditions
            if (response.raw().j() != null) {
                tracking.trackEvent(TrackedEvents.systemApolloV2Success);
            }

            // The date may be null when the header is absent or unparsable. The converter turns a
            // null date into a null last-updated value.
            ZonedDateTime responseDate = DateHeaderBuilder.fromHeaders(response.headers());
            DataConsumption consumption = MarsDataConsumptionResponseConverter.convert(response.body(), responseDate);
            persistIfNewer(consumption);

        } else {
            // Gateway timeouts are ignored.
            if (response != null && response.code() == 504) {
                return;
            }

            // A transport failure supplies its own Throwable. For an HTTP failure such as a 500,
            // error() is null, so the failing response is wrapped in an HttpException.
            Throwable error = responseResult.error();
            if (error == null) {
                error = new HttpException(response);
            }

            handleError(error);
        }
    }

    /**
     * A null Throwable is not logged, but it is still tracked and still reported as GENERIC_ERROR.
     * In refresh this can run twice for one failure: once from handleResponse and once from
     * doOnError.
     */
    private void handleError(Throwable e) {
        if (e != null) {
            Timber.e(e, "Error occurred while fetching or persisting data consumption from MARS!");
        }

        tracking.trackEventWithValue(TrackedEvents.systemApolloV2Failed, e);
        reportError(DataConsumptionError.GENERIC_ERROR);
    }
}
