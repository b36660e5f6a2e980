/*
 * Bundles many unrelated posted tasks into one Runnable. The kind chosen at construction picks a
 * branch of run, and payload is cast to whatever type that branch needs, so a payload that doesn't
 * match its kind only throws ClassCastException when run executes. Kinds 0 to 28 have their own
 * branches, and any other kind is handled as a render-pipeline release. Most branches pass the
 * work to the payload's own methods, often inside a lock, a trace section or a compare-and-set
 * guard that the branch takes and releases itself. Kind 11 is the only branch that calls the
 * private publishSnapshot helper.
 */
package obfuscated

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import com.google.android.material.carousel.CarouselLayoutManager
import com.urbanairship.UALog
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Every branch casts payload with a non-null cast, so a null payload throws whatever kind is set.
 */
class DispatchRunnable5 public constructor(@JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    /**
     * Builds a kind-17 task whose payload is the listener.
     */
    public constructor(listener: StateController.Listener, enabled: Boolean) : this(17, listener)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = payload as Activity
                // A finishing activity is left alone; the branch returns without recreating it.
                if (!activity.isFinishing) {
                    // From SDK 28 on, the plain recreate is used directly and none of the
                    // reflective setup below runs.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                        return
                    }

                    val sdkInt = Build.VERSION.SDK_INT
                    // Only SDK 26 and 27 take the relaunch path, and it needs
                    // requestRelaunchMethod; if that is null on those versions, the check below
                    // fails and the activity is simply recreated.
                    val shouldHackDisplay = sdkInt == 26 || sdkInt == 27
                    val relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod

                    if (!shouldHackDisplay || relaunchMethod != null) {
                        // The reflective route also needs at least one of the two stop methods;
                        // without either, control drops to the plain recreate at the end.
                        if (ActivityRecreateHelper.stopActivityCompatMethod != null || ActivityRecreateHelper.stopActivityMethod != null) {
                            try {
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                // The main-thread object is read only once a token exists, and
                                // both values must be non-null to continue.
                                val activityThread = if (token != null) ActivityRecreateHelper.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    // The callbacks are registered before the relaunch or
                                    // recreate, and TokenCallbackRunnable is posted to the main
                                    // handler with the same token.
                                    val lifecycleCallbacks = ActivityRecreateHelper.RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                    ActivityRecreateHelper.mainHandler.post(TokenCallbackRunnable(lifecycleCallbacks, token))
                                    try {
                                        if (shouldHackDisplay) {
                                            // Invoked reflectively on the activity thread object
                                            // with the token and the remaining arguments fixed as
                                            // written; the return value is unused.
                                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (th: Throwable) {
                                        // Unregistration is posted rather than done inline, and
                                        // the error is rethrown; the outer catch swallows it, so
                                        // control reaches the fallback recreate below.
                                        ActivityRecreateHelper.mainHandler.post(UnregisterCallbacksRunnable(application, lifecycleCallbacks))
                                        throw th
                                    }
                                    // On success the callbacks are also removed by a posted
                                    // runnable, queued on the same handler after the
                                    // TokenCallbackRunnable posted above.
                                    ActivityRecreateHelper.mainHandler.post(UnregisterCallbacksRunnable(application, lifecycleCallbacks))
                                    return
                                }
                            } catch (th2: Throwable) {
                            }
                        }
                    }
                    // Fall back to a plain recreate when the relaunch path is unavailable or failed
                    activity.recreate()
                    return
                }
                return
            }
            1 -> {
                val owner = payload as AirshipTaskHost
                UALog.i(null, InfoLogMessage.instance)
                val taskQueue = owner.taskQueue
                // The flush runs under the queue's lock, so it cannot overlap other code that
                // holds the same lock.
                synchronized(taskQueue.lock) {
                    taskQueue.queue.flush()
                }
                return
            }
            2 -> {
                val checker = payload as ContentCaptureChecker
                // While the checker is inactive nothing is checked, and hasPendingCheck keeps its
                // value.
                if (checker.isActive()) {
                    // Each Trace.beginSection here ends in a finally block, so the sections stay
                    // balanced even if a step throws.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        checker.view.y(true)
                        val previousIds = checker.previousIds
                        val keys = previousIds.elements
                        val metadata = previousIds.metadata
                        // lastIndex is the final metadata word the loop reads; words 0 through
                        // lastIndex are visited.
                        val lastIndex = metadata.size - 2

                        // Walk the set's control-byte groups and visit every occupied slot
                        outer@for (i in 0..lastIndex) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // For a word before lastIndex, (i - lastIndex).inv() is
                                // non-negative and shifts to 0, giving 8; at i == lastIndex it is
                                // 0.inv() = -1, which shifts to 1, giving 7.
                                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0..<bitCount) {
                                    // A low byte under 128 marks an occupied slot, and its key
                                    // sits at index i * 8 + j in elements.
                                    if ((slot and 255L) < 128L) {
                                        val id = keys[(i shl 3) + j]
                                        // An id from the previous pass that is absent from
                                        // currentNodes gets a VIEW_DISAPPEAR event stamped with
                                        // eventTime, and changeSignal is signalled once for each
                                        // such id.
                                        if (!checker.currentNodes().contains(id)) {
                                            checker.pendingEvents.add(ContentCaptureEvent(id, checker.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null))
                                            checker.changeSignal.signal(Unit)
                                        }
                                    }
                                    // Shifting moves the next slot's byte into the low byte.
                                    slot = slot shr 8
                                }
                                // A group read with fewer than 8 slots is the final one, so the
                                // outer loop ends.
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent only after all disappear events are queued,
                            // comparing the current semantics root with previousRoot.
                            checker.sendAppearEvents(checker.view.semanticsOwner.a(), checker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // hasPendingCheck is cleared only after processNodes and updateSnapshots
                        // succeed; an exception in any earlier step leaves it set.
                        checker.processNodes(checker.currentNodes())
                        checker.updateSnapshots()
                        checker.hasPendingCheck = false
                    } finally {
                        Trace.endSection()
                    }
                }
                return
            }
            3 -> {
                (payload as UnsupportedAction).javaClass
                throw NullPointerException()
            }
            4 -> {
                val entry = payload as RunnableScheduler.ScheduledEntry
                // The task runs at most once when it returns normally, because it is then cleared;
                // if run throws, it stays set and a later run calls it again.
                val scheduledRunnable = entry.task
                if (scheduledRunnable != null) {
                    scheduledRunnable.run()
                    entry.task = null
                }
                return
            }
            5 -> {
                (payload as CallbackRegistry.Entry).execute()
                return
            }
            6 -> {
                val trigger = payload as DebouncedTrigger
                // scheduled is cleared under the lock in every case; the action and reset run only
                // when pendingCount is 0 and the trigger isn't disposed, so any pending count
                // skips them.
                synchronized(trigger.lock) {
                    trigger.scheduled = false
                    if (trigger.pendingCount == 0 && !trigger.disposed) {
                        (trigger.action as TriggerAction).invoke()
                        trigger.reset()
                    }
                }
                return
            }
            7 -> {
                val task = (payload as SetupRetry).task
                // A cancelled task is dropped without logging or posting.
                if (!task.cancelled) {
                    CameraLog.debug("Recorder", "Retry setupVideo #" + task.retryCount)
                    // The retry is posted as SwitchRunnable kind 8 to the sequential executor,
                    // carrying the task's request and timebase.
                    task.`this$0`.sequentialExecutor().post(SwitchRunnable(8, task, task.request, task.timebase), null)
                }
                return
            }
            8 -> {
                (payload as StateSource.Callback as StateController.Toggle).setEnabled(true)
                return
            }
            9 -> {
                val inputService = payload as TextInputDispatcher
                inputService.pendingRunnable = null
                val view = inputService.view
                val z = view.isFocused
                val commands = inputService.commands
                // When this view lacks focus and the focused view elsewhere in the hierarchy is a
                // text editor, every queued command is dropped, and nothing is restarted, shown or
                // hidden.
                if (!z) {
                    val focus = view.rootView.findFocus()
                    if (focus != null && focus.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // content and size are read once, and the commands are folded in order, so later
                // commands override earlier ones.
                val elements = commands.content
                val size = commands.size

                var index = 0
                while (index < size) {
                    val command = elements[index] as TextInputDispatcher.Command
                    index++

                    when (command.ordinal) {
                        // Ordinal 0 asks for both a restart and a shown keyboard.
                        0 -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }

                        // Ordinal 1 sets both results to false, which also blocks later ordinal 2
                        // or 3 commands.
                        1 -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }

                        2,
                        3,
                        -> {
                            // Ordinals 2 and 3 change showKeyboard only while restartInput is null
                            // or true. Example: [1, ShowKeyboard] ends with restartInput = false
                            // and showKeyboard = false, while [0, an ordinal 2 or 3 command other
                            // than ShowKeyboard] ends with restartInput = true and showKeyboard =
                            // false.
                            if (restartInput != false) {
                                showKeyboard = command === TextInputDispatcher.Command.ShowKeyboard
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                commands.clear()

                val controller = inputService.inputController
                // Both true and false trigger restartInput: true restarts before the show or hide
                // call, false restarts after it, and null skips the restart.
                if (restartInput == true) {
                    ((controller.imm as LazyValue<*>).value as InputMethodManager).restartInput(controller.view)
                }
                val bool = showKeyboard
                if (bool != null) {
                    if (bool) {
                        controller.softKeyboard.controller.show()
                    } else {
                        controller.softKeyboard.controller.hide()
                    }
                }
                if (restartInput == false) {
                    ((controller.imm as LazyValue<*>).value as InputMethodManager).restartInput(controller.view)
                }
                return
            }
            10 -> {
                val metadata = payload as UserMetadata
                var str: String? = null
                var updated = false
                // The mark on userId is read and cleared while holding userId's monitor; set(str,
                // false) keeps the same value and clears only the mark.
                synchronized(metadata.userId) {
                    if (metadata.userId.isMarked) {
                        str = metadata.userId.reference as String?
                        metadata.userId.set(str, false)
                        updated = true
                    }
                }
                // Persistence runs after the monitor is released, and only when a mark was found,
                // writing the value taken inside the lock under sessionId.
                if (updated) {
                    metadata.persistence.writeUserId(metadata.sessionId, str)
                }
                return
            }
            11 -> {
                publishSnapshot()
                return
            }
            12 -> {
                (payload as ResultHolder).result.resolve(null)
                return
            }
            13 -> {
                val request = payload as ServiceConnectionHelper.IntentRequest
                val intent = request.intent
                // The intent's action is logged, then the completion is finished with null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intent.action} finishing.")
                request.completion.finish(null)
                return
            }
            14 -> {
                val composeView = payload as androidx.compose.ui.platform.b
                composeView.D0 = false
                val currentEvent = composeView.v0!!
                // The stored event must be non-null and have masked action 10, the platform's
                // ACTION_HOVER_EXIT; otherwise this throws.
                if (currentEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.N(currentEvent)
                return
            }
            15 -> {
                val delegate = payload as androidx.compose.ui.platform.x
                // The two trace sections run in order, each closed in finally, and the flag is
                // reset only after both finish without throwing.
                Trace.beginSection("measureAndLayout")
                try {
                    val owner = delegate.d_3
                    owner.y(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                delegate.L = false
                return
            }
            16 -> {
                // Raises the current thread's priority (lower values mean higher priority on
                // Android) before running the wrapped Runnable; the priority is not restored
                // afterwards.
                android.os.Process.setThreadPriority(-16)
                (payload as Runnable).run()
                return
            }
            17 -> {
                (payload as StateController.Listener).javaClass
                return
            }
            18 -> {
                val linearLayout = payload as LinearLayout
                linearLayout.performAccessibilityAction(64, null)
                return
            }
            19 -> {
                val carouselLayoutManager = payload as CarouselLayoutManager
                carouselLayoutManager.c1()
                return
            }

            20 -> {
                DeferredTask.runPending(payload as DeferredTask)
                return
            }

            21 -> {
                val computedValue = payload as ComputedValue
                do {
                    var processed = false
                    // Only one thread computes at a time; a caller that loses the compare-and-set
                    // does no work in this pass.
                    if (computedValue.computing.compareAndSet(false, true)) {
                        var message: Any? = null
                        try {
                            // Each invalidation seen here triggers a fresh compute, and only the
                            // last result is posted; for example, two invalidations arriving
                            // during one compute lead to one more compute and a single postValue.
                            while (computedValue.invalid.compareAndSet(true, false)) {
                                message = computedValue.compute()
                                processed = true
                            }
                            if (processed) {
                                computedValue.target.postValue(message)
                            }
                        } finally {
                            // computing is released in finally, so a compute that throws doesn't
                            // lock out later runs.
                            computedValue.computing.set(false)
                        }
                    }
                } while (processed && computedValue.invalid.get())
                return
            }
            22 -> {
                val controller = payload as CredentialProviderCreatePublicKeyCredentialController
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI`(controller)
                return
            }
            23 -> {
                val editText: View = payload as EditText
                // Focus is requested now, and the follow-up ViewActionRunnable goes onto the
                // view's message queue, so it runs in a later message.
                editText.requestFocus()
                editText.post(ViewActionRunnable(2, editText))
                return
            }
            24 -> {
                val seekCancelLambda = payload as Ref.ObjectRef<*>
                // The referenced function may be null, in which case nothing runs.
                val element = seekCancelLambda.element as Function0<*>?
                if (element != null) {
                    element.invoke()
                }
                return
            }
            25 -> {
                val list = payload as ArrayList<*>
                CallbackLists.dispatch(list, 4)
                return
            }
            26 -> {
                val e3 = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                (payload as FutureBridge.Resolver).fail(e3)
                return
            }
            27 -> {
                val resource = payload as ManagedResource
                resource.close()
                return
            }
            28 -> {
                val target = payload as ReleasableTarget
                // released is set before update is called, so update sees the new value.
                target.released = true
                target.update()
                return
            }
            else -> {
                val pipeline = payload as RenderPipeline
                // releaseRequested is set first, so the check that follows depends only on
                // activeCount; while any users remain active, only the flag changes.
                pipeline.releaseRequested = true
                if (pipeline.releaseRequested && pipeline.activeCount == 0) {
                    val resources = pipeline.resources
                    // Every resource key is closed before the map is cleared.
                    for (item in resources.keys) {
                        (item as ManagedResource).close()
                    }
                    resources.clear()
                    val renderer = pipeline.renderer
                    // getAndSet(false) makes the GL teardown run only once, even if this release
                    // is reached again.
                    if (renderer.initialized.getAndSet(false)) {
                        GlHelpers.destroy(renderer.display)
                        renderer.releaseGl()
                    }
                    // The surface size is reset to -1 on every full release, whether or not the GL
                    // teardown ran.
                    renderer.surfaceWidth = -1
                    renderer.surfaceHeight = -1
                    // The pipeline thread is quit last, after the resources and GL state are
                    // released.
                    pipeline.thread.quit()
                }
                return
            }
        }
    }

    /**
     * Clears queuedTask, then copies the key map only if it is marked, holding the store's lock
     * and the map's own lock, and clears the mark. The copy is written for the session outside
     * both locks; when no mark is set, nothing is written.
     */
    private fun publishSnapshot() {
        val store = payload as UserMetadata.KeysStore
        store.queuedTask.set(null)
        var data: Map<String?, String>? = null
        synchronized(store) {
            if (store.map.isMarked) {
                val keysMap = store.map.reference as KeysMap
                synchronized(keysMap) {
                    // The copy is an unmodifiable view over a new HashMap, so later changes to
                    // keysMap.data don't alter what is written.
                    data = Collections.unmodifiableMap(HashMap(keysMap.data))
                }
                // The same map reference is stored again with the mark cleared.
                store.map.set(store.map.reference as KeysMap?, false)
            }
        }
        val snapshot = data
        if (snapshot != null) {
            val metadata = store.`this$0`
            metadata.persistence.writeKeyData(metadata.sessionId, snapshot, store.isInternal)
        }
    }
}
