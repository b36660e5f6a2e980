/*
 * Fetches consumption data through BaseModel and MarsService, with a cache lifetime tied to a
 * fixed refresh schedule. Each successful response's Date header is stored as server time in
 * SystemDataStore. getCacheMaxAge reads it back and returns the seconds until the next slot at
 * minute 32 of hour 0, 4, 8, 12, 16 or 20. Until any server time is known, it returns 60 seconds,
 * and buildCacheControlHeader feeds that age into the header.
 */
package de.talvovio.meincongstar.features.consumption;

import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse;
import de.talvovio.meincongstar.shared.SystemDataStore;
import de.talvovio.meincongstar.shared.model.BaseModel;
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilderKt;
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.util.Clock;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;

import timber.log.Timber;

public class ConsumptionModel extends BaseModel<ConsumptionResponse, ConsumptionDao>{

	private final SystemDataStore systemDataStore;

	@Inject
	public ConsumptionModel(MarsService marsService, Converter<ResponseBody, StandardErrorResponse> errorParser,
							ConsumptionDao consumptionDao, SystemDataStore systemDataStore, Clock clock) {

		super(marsService, consumptionDao, errorParser, clock);
		
		this.systemDataStore = systemDataStore;
	}

	@Override
	protected void handleResponse(Result<ConsumptionResponse> result) {

		Response<ConsumptionResponse> response = result.response();
		// Only successful responses update the server time, so a failed call keeps the last stored
		// value.
		if(response != null && response.isSuccessful()) {
			ZonedDateTime zonedDateTime = DateHeaderBuilder.parse(response.headers());

			LocalDateTime localDateTime = null;
			// A null parse result stores null, which sends getCacheMaxAge back to its 60 second
			// fallback.
			if(zonedDateTime != null) localDateTime = zonedDateTime.toLocalDateTime();

			systemDataStore.setServerTime(localDateTime);
		}
	}

	@Override
	@NotNull
	protected String buildCacheControlHeader() {
		// The max-age is recomputed on every call from the latest stored server time.
		String cacheControlHeader = CacheControlHeaderBuilderKt.buildHeaderFromAges(getCacheMaxAge(), null, Integer.MAX_VALUE);
		return cacheControlHeader;
	}

	@Override
	protected int getCacheMaxAge() {

		LocalDateTime serverTime = systemDataStore.getServerTime();

		int cacheMaxAge;
		// if it has never been set, set cache to 1min
		if(serverTime == null) {
			cacheMaxAge = 60;
		} else {
			// update data at minute 32 of every fourth hour
			cacheMaxAge = secondsUntil(serverTime);
		}

		return cacheMaxAge;
	}

	@Override
	protected Observable<Result<ConsumptionResponse>> callService(String cacheControl) {
		return getService().getConsumption(cacheControl);
	}

	@Override
	protected void onError(Throwable t) {
		Timber.e(t, "consumption service call failed!");
	}

	/**
	 *
	 * @param serverTime the current server time
	 * @return duration until the next service call is required in seconds
	 */
	int secondsUntil(LocalDateTime serverTime) {

		LocalDateTime nextQuarterHour = null;
		// Example: at 09:10, the candidates 00:32, 04:32 and 08:32 are not after it, so 12:32 is
		// chosen, giving 12120 seconds. withHour and withMinute keep the seconds, so these cancel
		// out in the difference.
		for(int hour = 0; hour < 24;hour+=4) {
			LocalDateTime withHour = serverTime.withHour(hour);
			LocalDateTime withMinute = withHour.withMinute(32);

			if(withMinute.isAfter(serverTime)) {

				nextQuarterHour = withMinute;
				break;
			}
		}

		if(nextQuarterHour == null) {
			// Reached only after 20:32. For example, 21:00 gives 00:32 the next day, which is
			// 12720 seconds.
			LocalDateTime tomorrow = serverTime.withHour(0).withMinute(32).plusDays(1);
			nextQuarterHour = tomorrow;
		}

		// The gap is at most 14400 seconds, at exactly 20:32, so the int cast cannot overflow.
		long secondsBetweenDuration = Math.max(0L, ChronoUnit.SECONDS.between(serverTime, nextQuarterHour));

		return (int) secondsBetweenDuration;
	}
}
