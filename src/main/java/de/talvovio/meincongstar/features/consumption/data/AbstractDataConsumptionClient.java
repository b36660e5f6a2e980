/*
 * Stores data consumption records and their error state in a DAO plus an error-code preference.
 * Subclasses hand a fresh record to persistIfNewer or an error to handleError. Subscription errors
 * become a new error record, written only when its timestamp is not older than the stored one.
 * Other errors overwrite the error code on the stored record. parseConsumptionTime supplies the
 * timestamps and maps missing values to the epoch, so such records sort as oldest.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.DATA_LIMIT_EXCEEDED;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.MESSAGING_OPTION_BOOKED;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.NONE;
import static de.talvovio.meincongstar.features.consumption.data.DataConsumptionError.fromCode;

/**
 * Common logic for persisting data consumption results and their error state.
 */
public abstract class AbstractDataConsumptionClient {

	/**
	 * Fallback time for records without a timestamp: the start of 1970 in the system default zone.
	 */
	private static final ZonedDateTime epoch = ZonedDateTime.ofInstant(Instant.ofEpochMilli(0L), ZoneId.systemDefault());

	protected final DataConsumptionDao dataConsumptionDao;
	protected final Clock clock;
	protected final ViewAndEventTracking tracking;
	/**
	 * Written together with each record or error code stored here, so it mirrors the error code of
	 * the latest write.
	 */
	protected final Preference<Integer> errorCodePreference;

	public AbstractDataConsumptionClient(DataConsumptionDao dataConsumptionDao, Clock clock, ViewAndEventTracking tracking, Preference<Integer> errorCodePreference) {
		this.dataConsumptionDao = dataConsumptionDao;
		this.clock = clock;
		this.tracking = tracking;
		this.errorCodePreference = errorCodePreference;
	}

	public static ZonedDateTime parseConsumptionTime(DataConsumption consumption) {
		if (consumption == null) {
			return epoch;
		}

		String lastUpdatedAt = consumption.getLastUpdatedAt();

		if (TextUtils.isEmpty(lastUpdatedAt)) {
			return epoch;
		}

		// Expects the ISO form that ZonedDateTime.toString produces; any other text throws
		// DateTimeParseException.
		return ZonedDateTime.parse(lastUpdatedAt);
	}

	public void reportError(DataConsumptionError error) {
		// No reply is attached, so only the error itself is recorded.
		handleError(error, null);
	}

	protected void handleError(DataConsumptionError error, DataConsumption consumption) {
		try {
			// Subscription errors replace the whole record, subject to the timestamp check in
			// persistIfNewer.
			if (error.isSubscriptionError()) {
				DataConsumption dataConsumption = buildErrorConsumption(error, consumption);
				persistIfNewer(dataConsumption);
			} else {
				// Other errors keep the stored figures and change only the error code. When
				// nothing is stored, a blank record starting at NONE is used.
				DataConsumption dataConsumption = dataConsumptionDao.singleItemBlocking();
				if (dataConsumption == null) {
					dataConsumption = new DataConsumption();
					dataConsumption.setErrorCode(NONE.getCode());
				}

				DataConsumptionError lastPersistedError = fromCode(
						dataConsumption.getErrorCode()
				);
				// If the stored record carries a subscription error, a blank record is used
				// instead, so none of its fields carry over into the new error state.
				if (lastPersistedError.isSubscriptionError()) {
					dataConsumption = new DataConsumption();
				}

				// Unlike persistIfNewer, this path writes the preference and the record without
				// comparing timestamps.
				errorCodePreference.set(error.getCode());
				dataConsumption.setErrorCode(error.getCode());
				persist(dataConsumption);
			}
		} catch (Exception e) {
			Timber.d(e, "Can't persist error code!");
		}
	}

	protected DataConsumption buildErrorConsumption(DataConsumptionError error, DataConsumption consumption) {
		DataConsumption errorConsumption = new DataConsumption();

		boolean messagingBooked = error.equals(MESSAGING_OPTION_BOOKED);
		boolean dataLimit = error.equals(DATA_LIMIT_EXCEEDED);

		// Both of these errors keep the pass expiry of the reply; only DATA_LIMIT_EXCEEDED also
		// keeps the down speed.
		if (messagingBooked || dataLimit) {
			errorConsumption.setPassExpiresAt(consumption.getPassExpiresAt());
		}
		if (dataLimit) {
			errorConsumption.setDownSpeedStr(consumption.getDownSpeedStr());
		}

		errorConsumption.setErrorCode(error.getCode());
		if (consumption != null) {
			errorConsumption.setLastUpdatedAt(consumption.getLastUpdatedAt());
		}
		return errorConsumption;
	}

	public void persist(DataConsumption consumption) {
		try {
			// Exceptions from the DAO call are logged and swallowed, so the caller is not told
			// that the write failed.
			dataConsumptionDao.createOrUpdateObservable(consumption);
		} catch (Exception e) {
			Timber.d(e, "Couldn't update dataConsumption");
		}
	}

	protected void persistIfNewer(DataConsumption consumption) {
		if (isNewerThanStored(consumption)) {
			// The preference changes only when the record is written, so the two stay in step.
			errorCodePreference.set(consumption.getErrorCode());
			persist(consumption);
		}
	}

	private boolean isNewerThanStored(DataConsumption consumption) {
		DataConsumption storedConsumption = dataConsumptionDao.singleItemBlocking();
		ZonedDateTime currentTime = parseConsumptionTime(storedConsumption);
		ZonedDateTime nextTime = parseConsumptionTime(consumption);
		// Equal times count as newer. A reply with the same timestamp still overwrites the stored
		// record, as does one where both records lack a time and both parse as the epoch.
		return !nextTime.isBefore(currentTime);
	}

}
