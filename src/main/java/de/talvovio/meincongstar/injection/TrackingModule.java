/*
 * Provides the app's view and event tracking as a singleton backed by FirebaseEventTracking, which
 * receives the @TrackingEnabled preference. The module is a library and incomplete, so another
 * module in the same graph has to bind that preference.
 */
package de.talvovio.meincongstar.injection;

import com.f2prateek.rx.preferences.Preference;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.shared.tracking.FirebaseEventTracking;
import de.talvovio.meincongstar.shared.tracking.TrackingEnabled;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import javax.inject.Singleton;

@Module(
        library = true,
        complete = false,
        // DataModule (the tracking-enabled preference) is included here once it compiles.
        includes = {
        })
public class TrackingModule {

    @Provides @Singleton
    ViewAndEventTracking provideTracking(@TrackingEnabled Preference<Boolean> trackingEnabled) {
        return new FirebaseEventTracking(trackingEnabled);
    }
}
