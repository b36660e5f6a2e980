/*
 * Starts session tracking on construction: it calls ensureNotDeleted on the FirebaseApp, then
 * registers the shared lifecycle callbacks on the Application and launches SessionsStartupTask on
 * a scope made from blockingDispatcher.
 */
package obfuscated

import android.app.Application
import android.content.Context
import android.util.Log

class FirebaseSessions(
    @JvmField val firebaseApp: FirebaseApp,
    @JvmField val sessionInitiator: SessionSettings,
    blockingDispatcher: DispatcherContext,
    sessionDetails: SessionDetails
) {
    init {
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.")
        firebaseApp.ensureNotDeleted()
        val applicationContext: Context = firebaseApp.context.applicationContext
        // Only an Application can register activity lifecycle callbacks, so any other context
        // skips both steps and just logs an error.
        if (applicationContext is Application) {
            applicationContext.registerActivityLifecycleCallbacks(SessionsActivityLifecycleCallbacks.INSTANCE)
            CoroutineLauncher.launch(CoroutineScopes.create(blockingDispatcher), null, null, SessionsStartupTask(this, blockingDispatcher, sessionDetails, null), 3)
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.javaClass + ".")
        }
    }

    companion object
}
