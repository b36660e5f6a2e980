/*
 * Packs many small deferred actions into one Runnable. The constructor stores an integer kind and
 * a target object; run switches on the kind, casts the target to the type that branch needs and
 * performs one action on it. The branches include running an entry's action, switching off a timed
 * flag, lifecycle events, main-thread retries, releasing resources and sizing a view. The target's
 * type must match the kind or the cast throws ClassCastException; kinds 0 to 18 have their own
 * branches and any other value falls to the default branch.
 */
package obfuscated;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.urbanairship.iam.adapter.html.HtmlActivity;
import com.urbanairship.permission.PermissionsActivity;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class TargetDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; the target must be an instance of the type that branch casts it
     * to.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; only the kind 5 branch accepts null.
     */
    public final Object target;

    public TargetDispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((EntryAction) ((Map.Entry) this.target).getKey()).execute();
                return;
            }
            case 1: {
                for (androidx.fragment.app.D.l listener : (ArrayList<androidx.fragment.app.D.l>) ((androidx.fragment.app.D) this.target).o) {
                    listener.getClass();
                }
                return;
            }
            case 2: {
                final TimedFlag.Companion companion = TimedFlag.Companion;
                final TimedFlag flag = (TimedFlag) this.target;
                Intrinsics.checkNotNullParameter(flag, "this$0");
                // Clears the flag and its observable state, then removes the scheduled timeout
                // task so it cannot fire after the flag is already off.
                flag.active = false;
                flag.state.setValue(Boolean.FALSE);
                flag.scheduler.remove(flag.timeoutTask);
                return;
            }
            case 3: {
                final int flags = HtmlActivity.E;
                ((HtmlActivity) this.target).w(0L);
                return;
            }
            case 4: {
                final RetryingStarter instance = RetryingStarter.INSTANCE;
                final RetryingStarter starter = (RetryingStarter) this.target;
                try {
                    // keeps the checked catch below valid
                    if (false) {
                        throw (StartException) null;
                    }
                    // On success no retry is scheduled.
                    starter.start();
                }
                catch (StartException ex) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final TargetDispatchRunnable retry = starter.retryTask;
                    // Removes any copy of the retry runnable still queued on this handler and
                    // posts it again 1000 ms later on the main thread, so a failed start is
                    // attempted again.
                    handler.removeCallbacks(retry);
                    handler.postDelayed(retry, 1000L);
                }
                return;
            }
            case 5: {
                final CancellableJob job = (CancellableJob) this.target;
                if (job != null) {
                    // Null targets are allowed here and do nothing; otherwise the job is cancelled
                    // with a null cause.
                    job.cancel(null);
                }
                return;
            }
            case 6: {
                final HashMap cache = StreamCache.CACHE;
                // Only closes the stream; the cache read on the line before is not used.
                StreamHelper.close((ByteArrayInputStream) this.target);
                return;
            }
            case 7: {
                final ExecutorService executor = BackgroundProcessor.EXECUTOR;
                ((BackgroundProcessor) this.target).process();
                return;
            }
            case 8: {
                final int mode = PendingWork.Queue.MODE;
                // Runs every item queued in the target's pending-work queue.
                WorkRunner.runAll(((PendingWork.Queue) this.target).items);
                return;
            }
            case 9: {
                final int w = PermissionsActivity.w;
                // Creates a fresh permission result and hands it to the target callback.
                final PermissionResult result = PermissionResult.create();
                ((ResultCallback2) this.target).accept(result);
                return;
            }
            case 10: {
                final ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                final int resumed = owner.b;
                final LifecycleRegistry registry = owner.f;
                // A b value of 0 sets c and dispatches ON_PAUSE; this runs first so the stop check
                // below can see c already set in the same pass.
                if (resumed == 0) {
                    owner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // For example, with b and a_4 both 0, one pass sends ON_PAUSE and then ON_STOP and
                // sets d. With b at 1 but c already true and a_4 at 0, only ON_STOP is sent.
                if (owner.a_4 == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 11: {
                ((StateController) this.target).moveTo(2);
                return;
            }
            case 12: {
                final VideoEncoder encoder = (VideoEncoder) this.target;
                final Set states = VideoRecorder.STATES;
                CameraLog.debug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                // After the timeout message, the encoder's source is reported stopped only when
                // the registry holds the surface-deactivation quirk; otherwise this branch only
                // logs.
                if (QuirkRegistry.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    VideoRecorder.notifySourceStopped(encoder);
                }
                return;
            }
            case 13: {
                SelfRunningTask.execute((SelfRunningTask) this.target);
                return;
            }
            case 14: {
                final int[] checkedStateSet = CheckableLabelView.CHECKED_STATE_SET;
                final CheckableLabelView view = (CheckableLabelView) this.target;
                Intrinsics.checkNotNullParameter(view, "this$0");
                final Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
                final int textHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
                // The minimum height is the larger of 44 dp converted by dpToPx and the text
                // height (descent minus ascent, since ascent is negative). If dpToPx gives 132 and
                // the text is 38 px tall, the height is 132, and the width copies it, making the
                // view square.
                view.setMinimumHeight(Math.max(ViewStyles.dpToPx(view.context, 44), textHeight));
                view.setMinimumWidth(view.getMinimumHeight());
                view.requestLayout();
                return;
            }
            case 15: {
                final AbstractMap resources = ((ResourceHolder) this.target).resources;
                if (resources != null) {
                    // Releases every resource held as a map value; a null map is skipped.
                    for (ManagedResource resource : (Collection<ManagedResource>) resources.values()) {
                        resource.release();
                    }
                }
                return;
            }
            case 16: {
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            }
            case 17: {
                final int flags = UnsupportedComponent.FLAGS;
                ((UnsupportedComponent) this.target).getClass();
                throw null;
            }
            case 18: {
                final WorkDispatcher dispatcher = (WorkDispatcher) this.target;
                // The dispatcher is not run here: a new task of kind 25 wrapping it is posted to
                // the dispatcher's own executor.
                final DispatchTask task = new DispatchTask(25, dispatcher);
                dispatcher.executor.post(task);
                return;
            }
            default: {
                final ActivityTracker tracker = (ActivityTracker) this.target;
                // Runs when the init grace period ends: logs it and empties the tracker's buffer
                // of activities.
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Log.d("Tealium-1.7.0", "Init grace period expired. Clearing buffered Activities");
                tracker.bufferedActivities.clear();
                return;
            }
        }
    }

    /**
     * Always builds a kind 0 runnable over the entry; the source argument is not stored.
     */
    public TargetDispatchRunnable(final Map.Entry entry, final EntrySource source) {
        this.kind = 0;
        this.target = entry;
    }
}
