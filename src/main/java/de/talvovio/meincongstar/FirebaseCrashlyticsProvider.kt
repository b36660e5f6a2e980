package de.talvovio.meincongstar

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Resolves the Crashlytics component from the default app instance.
internal object FirebaseCrashlyticsProvider : () -> Any {

    /**
     * A missing component fails right away with a descriptive exception instead of handing null to
     * callers.
     */
    override fun invoke(): Any = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException(
        "FirebaseCrashlytics component is not present.",
    )
}
