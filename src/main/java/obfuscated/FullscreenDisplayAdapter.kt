/*
 * Shows fullscreen in-app content by packing display arguments into a loader and launching the
 * library's FullscreenActivity in a new task. It then suspends until the stored continuation is
 * resumed. The continuation field is the hand-off point: handle sets it on the main thread before
 * starting the activity, and TapHandler receives this adapter and so can reach it.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FullscreenDisplayAdapter(
    val displayContent: DisplayContent.FullscreenContent,
    val eventRecorder: MediaResolver?,
    val displayTimer: TimerSource?,
    val pendingDisplay: ActionRunner?,
) : DisplayAdapter.SuspendingAdapter {
    /**
     * Holds the pending continuation from handle; whatever resumes it sets handle's return value.
     */
    @JvmField
    var continuation: CancellableContinuationImpl<Any?>? = null

    override suspend fun handle(context: Context, taskScope: TaskScope): Any? {
        val displayArgs = ObserverCallbackArgs(
            displayContent = this.displayContent,
            eventRecorder = this.eventRecorder,
            displayController =
                DisplayController(
                    taskScope,
                    ElapsedTimer(displayTimer),
                    TapHandler(this),
                ),
            actionPager = null,
            displayLimiter = this.pendingDisplay,
        )
        val argsLoader = DisplayArgsLoader.create(displayArgs)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        val intent = Intent(context, FullscreenActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("com.urbanairship.automation.EXTRA_DISPLAY_ARGS_LOADER", argsLoader)
        // Main.immediate avoids a re-dispatch when the caller is already on the main thread.
        return withContext(Dispatchers.Main.immediate) {
            // The continuation is stored before startActivity, so it is already set when the
            // activity comes up.
            suspendCancellableCoroutine { cont ->
                continuation = cont as CancellableContinuationImpl<Any?>
                context.startActivity(intent)
            }
        }
    }

    override fun getClock(): ValuePredicate? = null
}
