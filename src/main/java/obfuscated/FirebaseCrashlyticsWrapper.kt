package obfuscated

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reaches Firebase Crashlytics through the injector. The Crashlytics instance is looked up on
 * each call, so creating the wrapper needs no Firebase app yet.
 */
@Singleton
class FirebaseCrashlyticsWrapper @Inject constructor() {

    fun setCustomKey(key: String, value: String) {
        // Without a Firebase project configuration (as on this host) no default app is started,
        // and the reports have nowhere to go.
        if (runCatching { FirebaseApp.getInstance() }.isFailure) return
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
