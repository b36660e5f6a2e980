/*
 * Reads Boolean and Long settings from Remote Config as RxJava Singles, using one client that is
 * created and configured lazily. Each lookup either goes through an asynchronous task on the
 * client or reads the stored value directly. On the task path, the caller's default is used when
 * the key gives null or when the task fails.
 */
package de.talvovio.meincongstar.shared.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.util.RxGmsTask;

import rx.Single;
import rx.functions.Func1;

/**
 * Remote config implementation which fetches the configs from the Firebase remote config.
 */
public class FirebaseRemoteConfigImpl implements RemoteConfig {

	private FirebaseRemoteConfig remoteConfig;

	/**
	 * Calling getRemoteConfig here applies the settings and the XML defaults as soon as the object
	 * is constructed.
	 */
	public FirebaseRemoteConfigImpl() {
		// fetch remoteConfig
		getRemoteConfig().b();
	}

	private FirebaseRemoteConfig getRemoteConfig() {
		// Setup runs only on the first call, and later calls reuse the field. Settings are applied
		// before the XML defaults.
		if (remoteConfig == null) {
			// Get Remote Config instance.
			remoteConfig = FirebaseRemoteConfig.a();

			// Create Remote Config settings.
			FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
					.b(900L)
					.a();
			remoteConfig.a(remoteConfigSettings);

			// Set default Remote Config parameter values.
			remoteConfig.a(R.xml.remote_config_defaults);
		}

		return remoteConfig;
	}

	@Override
	public Single<Boolean> getBoolean(String key, boolean defaultValue) {
		return getBoolean(key, defaultValue, true);
	}

	/**
	 * The interface overload always passes checkForUpdate as true. Pass false to skip the task
	 * whenever c(key) is non-null.
	 */
	public Single<Boolean> getBoolean(String key, boolean defaultValue, boolean checkForUpdate) {
		return fetchValue(key, FirebaseRemoteConfig::a, defaultValue, checkForUpdate);
	}

	@Override
	public Single<Long> getLong(String key, long defaultValue) {
		return getLong(key, defaultValue, true);
	}

	public Single<Long> getLong(String key, long defaultValue, boolean checkForUpdate) {
		return fetchValue(key, FirebaseRemoteConfig::b, defaultValue, checkForUpdate);
	}

	/**
	 * type selects the typed getter, for example FirebaseRemoteConfig::a for booleans, so this one
	 * method serves both value types.
	 */
	private <T> Single<T> fetchValue(String key, PropertyType<T> type, final T defaultValue, boolean checkForUpdate) {
		FirebaseRemoteConfig remoteConfig = getRemoteConfig();
		// The task path is taken when an update is requested or when c(key) gives null. Otherwise
		// the value is read synchronously and defaultValue is not applied.
		if (checkForUpdate || remoteConfig.c(key) == null) {
			// Errors on this path are replaced through fallbackValue, so the Single yields
			// defaultValue instead of failing.
			return RxGmsTask.a(remoteConfig.b())
					.a((Func1) ((Func1<Boolean, Single>) activated -> resolveValue(remoteConfig, key, defaultValue, type, activated)))
					.c(error -> fallbackValue(defaultValue, error));
		}

		// don't check for update
		return Single.a(type.getValue(remoteConfig, key));
	}

	/**
	 * After the task completes, whether c(key) gives null decides between defaultValue and the
	 * typed read.
	 */
	private static Single resolveValue(FirebaseRemoteConfig remoteConfig, String key, Object defaultValue, PropertyType type, Boolean activated) {
		if (remoteConfig.c(key) == null) {
			return Single.a(defaultValue);
		}

		return Single.a(type.getValue(remoteConfig, key));
	}

	/**
	 * The error is ignored and defaultValue is returned unchanged.
	 */
	private static Object fallbackValue(final Object defaultValue, Throwable error) {
		return defaultValue;
	}

	/**
	 * Lets method references such as FirebaseRemoteConfig::b act as typed getters for fetchValue.
	 */
	private interface PropertyType<T> {
		T getValue(FirebaseRemoteConfig remoteConfig, String key);
	}

}
