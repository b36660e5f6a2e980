/*
 * Tracks the resumed MainActivity and records when the app goes to the background, using activity
 * lifecycle callbacks, component callbacks and a screen-off broadcast. Nothing is tracked until
 * registerCallbacks has run. The lifecycle tracker counts started activities and copies the 8192
 * window flag of the last paused screen onto resumed activities of other packages. On the final
 * stop of the tracked MainActivity it launches ActivityStoppedTimer. A screen-off broadcast or
 * trim level 20 saves the current time through settingsProvider and clears the tracked activity
 * until the next resume.
 */
package obfuscated

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import de.talvovio.meincongstar.core.ui.MainActivity
import java.time.LocalDateTime

@AnnotationB
@AnnotationA
@AnnotationC
class ScreenLockReceiver @AnnotationF constructor(
    private val app: Application,
    private val clock: Clock2,
    private val settingsProvider: SettingsProvider,
) : BroadcastReceiver(),
    ComponentCallbacks2 {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Null until a MainActivity resumes; it is cleared on screen off or trim level 20, but not
     * when the activity stops.
     */
    private val currentActivity: MutableValueFlow<MainActivity?> = ValueFlows.mutable(null)
    /**
     * Job of the running stop timer; every resume and every stop cancels and clears it before
     * doing anything else.
     */
    private var pendingJob: TaskJob? = null

    val currentActivityState =
        FlowMappers.map(FlowMapperLambda(8), currentActivity)
    /**
     * True unless the last paused window had bit 8192 set; for example, flags 8200 and 8192 equals
     * 8192, so this becomes false.
     */
    private var allowScreenshots = true

    /**
     * Activities of the app that are started and not yet stopped.
     */
    private var startedActivities = 0

    fun registerCallbacks() {
        val callback = ActivityLifecycleTracker()
        app.registerActivityLifecycleCallbacks(callback)
        app.registerComponentCallbacks(this)
        app.registerReceiver(this, IntentFilter("android.intent.action.SCREEN_OFF"))
    }

    inner class ActivityLifecycleTracker : ActivityLifecycleAdapter() {

        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityPaused(activity: Activity) {
            val window = activity.window
            // The leaving activity is paused before the next one resumes, so the resumed activity
            // sees the value set here.
            allowScreenshots = window.attributes.flags and 8192 != 8192
        }

        override fun onActivityResumed(activity: Activity) {
            val job = pendingJob
            if (job != null) {
                (job as TaskJobSupport).cancel(null)
            }
            pendingJob = null
            if (activity is MainActivity) {
                currentActivity.value = activity
            }
            val packageName = activity.packageName
            // Activities of other packages take over the secure flag of the last paused screen
            if (!packageName.startsWith("de.talvovio")) {
                // setFlags with mask 8192 changes only that bit: it is set when screenshots are
                // disallowed and cleared otherwise.
                val flags = if (!allowScreenshots) 8192 else 0
                WindowFlagsHook.beforeSetFlags()
                activity.window.setFlags(
                    flags,
                    8192
                )
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val job = pendingJob
            if (job != null) {
                (job as TaskJobSupport).cancel(null)
            }
            pendingJob = null
            startedActivities--
            // Only stopping the tracked MainActivity starts the timer, and only once no other
            // activity of the app is started (one that resumed before this stop); stopping other
            // activities leaves the state as it is.
            if (activity == currentActivity.value && startedActivities == 0) {
                // The timer is kept in pendingJob so that a later resume or stop cancels it before
                // it finishes.
                pendingJob = TaskLauncher.launch(
                    TaskScopes.create(MainDispatcherHolder.dispatcher),
                    null,
                    null,
                    ActivityStoppedTimer(this@ScreenLockReceiver, null),
                    3
                )
            }
        }
    }

    fun mainActivity(): MainActivity? = currentActivity.value

    fun recordBackgroundTime() {
        // Skipped when no MainActivity is tracked, so a second screen off before any resume saves
        // nothing.
        if (currentActivity.value != null) {
            val time = LocalDateTime.now(clock)
            settingsProvider.saveBackgroundTime(time)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    override fun onReceive(context: Context, intent: Intent) {
        // Any exception is logged instead of being thrown out of the receiver.
        try {
            if (intent.action == "android.intent.action.SCREEN_OFF") {
                ErrorLogger.info("screen locked => app went to background")
                recordBackgroundTime()
                // Cleared only after saving, because recordBackgroundTime returns early when this
                // is null.
                currentActivity.value = null
            }
        } catch (e: Exception) {
            ErrorLogger.error(e, "Error while receiving broadcast")
        }
    }

    override fun onTrimMemory(level: Int) {
        // Other trim levels are ignored.
        if (level == 20) {
            ErrorLogger.info("app went to background")
            recordBackgroundTime()
            currentActivity.value = null
        }
    }
}
