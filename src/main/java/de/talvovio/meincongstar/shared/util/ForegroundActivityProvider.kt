package de.talvovio.meincongstar.shared.util

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Tracks whether MainActivity is in the foreground; null in the subject means background.
 */
@ApplicationScope
@Singleton
class ForegroundActivityProvider @Inject constructor(
    private val app: Application,
    private val clock: Clock,
    private val systemDataStore: SystemDataStore,
) : BroadcastReceiver(), ComponentCallbacks2 {

    private var pendingStopSubscription: Subscription? = null

    /**
     * Activities of the app that are started and not yet stopped.
     */
    private var startedActivities = 0

    private val activitySubject = BehaviorSubject.create<MainActivity?>()

    /**
     * Emits only on foreground/background transitions, not on each new activity instance.
     */
    private val appIsInForegroundObservable: Observable<Boolean> = activitySubject
        .map { mainActivity -> mainActivity != null }
        .distinctUntilChanged()

    fun getAppIsInForeground() = appIsInForegroundObservable

    /**
     * True if a foreground activity is currently tracked
     */
    fun hasForegroundActivity() = activitySubject.value != null

    /**
     * Returns the current foreground activity
     */
    fun getForegroundActivity() = activitySubject.value

    /**
     * Registers the lifecycle, component and screen-off callbacks
     * that track the foreground MainActivity.
     */
    fun startTracking() {
        // Capture interactions with any activity within the app.
        app.registerActivityLifecycleCallbacks(ForegroundActivityLifecycleCallback())
        app.registerComponentCallbacks(this)
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // Screen-off counts as going to background even while an activity is still resumed.
        app.registerReceiver(this, intentFilter)
    }

    private fun persistBackgroundTimestamp() {
        // Only the first transition to background writes a timestamp; later signals find no
        // tracked activity.
        if (hasForegroundActivity()) {
            systemDataStore.setAppBackgroundTimestamp(LocalDateTime.now(clock))
        }
    }

    override fun onTrimMemory(level: Int) {
        // UI_HIDDEN is the level delivered when all app UI has been hidden.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Timber.d("app went to background")
            persistBackgroundTimestamp()
            // Cleared after persisting, because persisting checks for a tracked activity.
            activitySubject.onNext(null)
        }
    }

    override fun onLowMemory() {}

    override fun onConfigurationChanged(configuration: Configuration) {}

    // A screen-off broadcast marks the app as gone to background
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if(Intent.ACTION_SCREEN_OFF == intent.action) {
                Timber.d("screen locked => app went to background")
                persistBackgroundTimestamp()
                activitySubject.onNext(null)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error while receiving broadcast")
        }
    }

    private inner class ForegroundActivityLifecycleCallback : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityResumed(activity: Activity) {
            // Any resume cancels a pending background mark, covering a return within the 700 ms.
            pendingStopSubscription?.unsubscribe()
            pendingStopSubscription = null
            // Other activities cancel the timer but never become the tracked foreground activity.
            if (activity is MainActivity) {
                activitySubject.onNext(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            pendingStopSubscription?.unsubscribe()
            pendingStopSubscription = null
            startedActivities--
            // Stopping an activity other than the tracked MainActivity does not start the timer,
            // nor does a stop while another activity of the app is still started (it resumed
            // before this stop).
            if (activity == activitySubject.value && startedActivities == 0) {
                // The app counts as backgrounded unless an activity resumes within 700 ms
                pendingStopSubscription = Observable.timer(700, TimeUnit.MILLISECONDS)
                    .subscribe ({
                        // Runs on the timer's thread, not the main thread.
                        persistBackgroundTimestamp()
                        activitySubject.onNext(null)
                    }, {
                        Timber.w(it, "Error while setting AppGoesToBGTimestamp")
                    })
            }
        }
    }
}
