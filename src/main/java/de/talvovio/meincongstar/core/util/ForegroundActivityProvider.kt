/*
 * Tracks which MainActivity is in the foreground and stores the moment the app leaves it.
 * Lifecycle callbacks count started activities and set the tracked activity on resume. When the
 * tracked activity stops with nothing else started, they schedule a delayed job that records the
 * time and clears the activity; a UI-hidden memory trim or a screen-off broadcast does the same at
 * once. Pause and resume also copy the FLAG_SECURE state of the last paused activity onto resumed
 * activities whose package name lacks the given prefix. startTracking must run before any of this
 * state changes.
 */
package de.talvovio.meincongstar.core.util

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.WindowManager
import de.talvovio.meincongstar.core.ui.MainActivity
import java.time.Clock
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.AppLogger
import obfuscated.EmptyActivityLifecycleCallbacks
import de.talvovio.injection.ApplicationScope
import obfuscated.SettingsProvider
import obfuscated.ThreadGuard

@ApplicationScope
@Singleton
class ForegroundActivityProvider @Inject constructor(
    private val app: Application,
    private val clock: Clock,
    private val settingsProvider: SettingsProvider,
) : BroadcastReceiver(), ComponentCallbacks2 {

    /**
     * Only a resume of a MainActivity writes a non-null value here; every other write sets null.
     */
    private val currentActivity = MutableStateFlow<Activity?>(null)

    val currentActivityFlow: DerivedStateFlow<MainActivity?> = currentActivity.derivedStateFlow {
        it as? MainActivity
    }

    /**
     * Pending delayed background handling; every resume and every stop cancels and clears it
     * first.
     */
    var backgroundJob: Job? = null
    /**
     * Whether the most recently paused activity lacked FLAG_SECURE; read on the next resume.
     */
    var screenshotsAllowed = true

    /**
     * Activities of the app that are started and not yet stopped.
     */
    private var startedActivities = 0

    /**
     * The unchecked cast holds because currentActivity only ever receives a MainActivity or null.
     */
    fun getForegroundActivity(): MainActivity? = currentActivity.value as MainActivity?

    /**
     * Registers the lifecycle, component and screen-off callbacks that track the foreground
     * MainActivity.
     */
    fun startTracking() {
        // Each call registers new callbacks, so calling it twice would count every start and stop
        // twice.
        app.registerActivityLifecycleCallbacks(ForegroundActivityLifecycleCallback())
        app.registerComponentCallbacks(this)
        app.registerReceiver(this, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    internal inner class ForegroundActivityLifecycleCallback : EmptyActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityPaused(activity: Activity) {
            // Example: a paused activity with FLAG_SECURE set gives flags and FLAG_SECURE equal to
            // FLAG_SECURE, so screenshotsAllowed becomes false.
            screenshotsAllowed = activity.window.attributes.flags.and(WindowManager.LayoutParams.FLAG_SECURE) != WindowManager.LayoutParams.FLAG_SECURE
        }

        override fun onActivityResumed(activity: Activity) {
            // Cancelling here stops a pending stop job, so a resume within 700 ms records no
            // background time.
            backgroundJob?.cancel()
            backgroundJob = null
            if (activity is MainActivity) {
                currentActivity.value = activity
            }
            if (!activity.packageName.startsWith("de.talvovio")) {
                // With FLAG_SECURE as the mask, setFlags changes only that bit: NO_FLAGS clears it
                // and FLAG_SECURE sets it, matching the activity paused before this one.
                val useFlags = if (screenshotsAllowed) NO_FLAGS else WindowManager.LayoutParams.FLAG_SECURE
                ThreadGuard.verify()
                activity.window.setFlags(useFlags, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            backgroundJob?.cancel()
            backgroundJob = null
            // Reaches zero only when every started activity of the app has stopped.
            startedActivities--

            // Only the tracked activity schedules background handling; stopping any other activity
            // leaves the current one in place, and so does a stop while another activity of the app
            // is still started (it resumed before this stop).
            if (activity == currentActivity.value && startedActivities == 0) {
                // A new Main-dispatcher scope per stop; the job is reachable only through
                // backgroundJob, which is how a later resume or stop cancels it.
                backgroundJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Waits 700 ms so a stop followed quickly by another resume (rotation,
                        // a quick return) cancels this job before the timestamp is written.
                        delay(700L)
                        // Records before clearing, since recordBackgroundTime writes only while an
                        // activity is still tracked.
                        recordBackgroundTime()
                        currentActivity.value = null
                    } catch (ignored: CancellationException) {
                        // Job was canceled
                    } catch (e: Exception) {
                        AppLogger.warn(e, "Error while setting AppGoesToBGTimestamp")
                    }
                }
            }
        }
    }

    private fun recordBackgroundTime() {
        // Once the activity is cleared this skips the write, so a later trim, screen-off or job
        // does not overwrite the first stored time.
        if (currentActivity.value != null) {
            val now = LocalDateTime.now(clock)
            settingsProvider.setAppGoesToBackgroundTime(now)
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // NO use
    }

    override fun onLowMemory() {
        // NO use
    }

    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI is no longer visible, counts as going
        // to background; other levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppLogger.info("app went to background")
            recordBackgroundTime()
            currentActivity.value = null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Exceptions from recording are logged here instead of leaving onReceive.
        try {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    AppLogger.info("screen locked => app went to background")
                    recordBackgroundTime()
                    currentActivity.value = null
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Error while receiving broadcast")
        }
    }

    companion object {
        private const val NO_FLAGS = 0x0
    }
}
