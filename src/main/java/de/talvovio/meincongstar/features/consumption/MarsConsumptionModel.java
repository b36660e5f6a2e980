/*
 * Loads consumption data from MarsService and decides how long a cached reply counts as fresh, by
 * overriding BaseModel hooks. fetchConsumption issues the request and cacheControlHeader sets
 * max-age from secondsUntilRefresh. handleResult stores the server Date header of each successful
 * reply in the lastUpdate preference. That stored time is the only state this subclass adds, and
 * secondsUntilTime turns it into the max-age for the next request.
 */
package de.talvovio.meincongstar.features.consumption;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse;
import de.talvovio.meincongstar.shared.model.BaseModel;
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder;
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;

import timber.log.Timber;

public class MarsConsumptionModel extends BaseModel<ConsumptionResponse> {

    /**
     * Holds the server time of the last successful reply. It stays null until such a reply
     * arrives, and is set back to null by a reply without a usable Date header.
     */
    private final Preference<LocalDateTime> lastUpdate;

    @Inject
    public MarsConsumptionModel(MarsService marsService, Converter<ResponseBody, StandardErrorResponse> errorConverter,
                                ConsumptionDao dao, @ConsumptionLastUpdate Preference<LocalDateTime> lastUpdateConsumptionPreference,
                                Clock clock) {
        super(marsService, dao, errorConverter, clock);
        lastUpdate = lastUpdateConsumptionPreference;
    }

    @Override
    protected Observable<Result<ConsumptionResponse>> fetchConsumption(String phoneNumberInShortFormat) {
        return getService().getConsumption(phoneNumberInShortFormat);
    }

    @Override
    protected String cacheControlHeader() {
        // Max-age comes from the stored update time. With stale-while-revalidate at
        // Integer.MAX_VALUE, no upper limit is set on serving a stale reply while it is
        // revalidated.
        return new CacheControlHeaderBuilder()
                .setMaxAge(secondsUntilRefresh())
                .setStaleWhileRevalidate(Integer.MAX_VALUE)
                .build();
    }

    @Override
    protected int secondsUntilRefresh() {
        LocalDateTime last = lastUpdate.a();
        // With no stored time the max-age is 0, so the next request asks for a fresh reply.
        return last == null ? 0 : secondsUntilTime(last);
    }

    int secondsUntilTime(LocalDateTime last) {
        LocalDateTime currentHour = null;
        // Tries i = 0, 4, 8, 12, 16 and 20, six candidates derived from last, and keeps the first
        // one for which candidate.b(last) holds.
        for (int i = 0; i < 24; i = i + 4) {
            LocalDateTime candidate = last.a(i).b(32);
            if (candidate.b(last)) {
                currentHour = candidate;
                break;
            }
        }

        //otherwise use the first slot of the next day
        if (null == currentHour) {
            currentHour = last.a(0).b(32).b(1L);
        }

        // Seconds from last to the chosen time, never negative: a chosen time 30 seconds before
        // last gives -30, which Math.max turns into 0.
        return (int) Math.max(0L, ChronoUnit.SECONDS.between(last, currentHour));
    }

    @Override
    protected void handleResult(Result<ConsumptionResponse> response) {
        Response<ConsumptionResponse> raw = response.response();
        if (null != raw && raw.isSuccessful()) {
            ZonedDateTime serverTime = DateHeaderBuilder.fromHeaders(raw.headers());
            // Only successful replies update the preference. A missing Date header stores null,
            // which makes secondsUntilRefresh return 0.
            lastUpdate.set(serverTime == null ? null : serverTime.f());
        }

    }

    @Override
    protected void handleError(Throwable error) {
        // Failures are only logged; lastUpdate keeps its value.
        Timber.d(error, "consumption service call failed!");
    }
}
