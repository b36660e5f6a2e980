/*
 * Stores a LocalDateTime in SharedPreferences as epoch milliseconds and reads it back. The
 * device's default time zone is used in both directions.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences.Preference;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class LocalDateTimeAdapter implements Preference.Adapter<LocalDateTime> {

	@Override
	public void set(@NonNull String key, @NonNull LocalDateTime value, @NonNull SharedPreferences.Editor editor) {
		writeDateTime(key, value, editor);
	}

	@Override
	public LocalDateTime get(@NonNull String key, @NonNull SharedPreferences preferences) {
		return readDateTime(key, preferences);
	}

	public LocalDateTime readDateTime(@NonNull String key, @NonNull SharedPreferences preferences) {
		// A missing key yields 0, the instant 1970-01-01T00:00Z shown in the system zone, for
		// example 01:00 in a UTC+1 zone. If the default zone changes between a write and a read,
		// the result is shifted.
		return LocalDateTime.ofInstant(
				Instant.ofEpochMilli(preferences.getLong(key, 0)),
				ZoneId.systemDefault()
		);
	}

	public void writeDateTime(@NonNull String key, @NonNull LocalDateTime gdp, @NonNull SharedPreferences.Editor editor) {
		// toEpochMilli drops any sub-millisecond part of the time.
		editor.putLong(key, gdp.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

}
