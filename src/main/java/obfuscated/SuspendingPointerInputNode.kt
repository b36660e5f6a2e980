/*
 * Pairs incoming pointer events with suspended blocks waiting for a particular pass. On each pass,
 * onPointerEvent stores the bounds, and on Initial also the event. It starts pointerInputJob if
 * none is running, then resumes the matching awaiters through dispatchToAwaiters. awaitPass
 * registers a PointerEventAwaiter in pendingAwaiters, guarded by awaiterLock; that awaiter is both
 * the receiver and the completion of the block. The block parks in dispatchScroll until a pass it
 * asked for arrives. refresh(), called on reset, attach and detach, cancels the job, so the next
 * event starts a new one.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@GeneratedMarker
@DataClassAnnotation
class SuspendingPointerInputNode(
    var key1: Any?,
    var key2: Any?,
    var keys: Array<*>?,
    var pointerInputHandler: PointerInputEventHandler,
) : Modifier.Node(), PointerInputScope, GestureScope, Density {

    var lambda: tb8? = null
    /**
     * Non-null only between the first event after construction or refresh() and the next
     * refresh().
     */
    var pointerInputJob: TaskJob? = null
    /**
     * The latest event in which some change failed GestureStateKt.isConsumedNotPressed, otherwise
     * null; resetPendingEvent reads it.
     */
    var pendingEvent: MotionEventInfo? = null
    /**
     * Changed only on the Initial pass and by resetPendingEvent; awaiters read it as scrollScope.
     */
    var lastEvent: MotionEventInfo = ModifierUtils.EMPTY_EVENT
    var measuredSize: Long = 0L

    /**
     * pendingAwaiters holds every awaiter until its block finishes or is cancelled. activeAwaiters
     * is a per-dispatch copy of it, emptied after each pass.
     */
    val pendingAwaiters = IdentityArrayList<PointerEventAwaiter<*>>(0, arrayOfNulls<PointerEventAwaiter<*>>(16))
    val activeAwaiters = IdentityArrayList<PointerEventAwaiter<*>>(0, arrayOfNulls<PointerEventAwaiter<*>>(16))
    /**
     * Same object as pendingAwaiters, so synchronizing on it guards that list.
     */
    val awaiterLock: IdentityArrayList<PointerEventAwaiter<*>> = pendingAwaiters

    override val density: Float
        get() = LayoutNodeAccess.owner(this).density.density

    override val fontScale: Float
        get() = LayoutNodeAccess.owner(this).density.fontScale

    override val viewConfiguration: FontFamilyResolver
        get() = LayoutNodeAccess.owner(this).viewConfiguration

    override fun onReset() {
        refresh()
    }

    override fun onAttach() {
        refresh()
    }

    override fun onDetach() {
        refresh()
    }

    override fun onCancelPointerInput() {
    }

    /**
     * Bounds and, on Initial, the event are stored before dispatch, so resumed awaiters see this
     * event's data.
     */
    override fun onPointerEvent(event: MotionEventInfo, pass: Dispatchers, bounds: Long) {
        measuredSize = bounds
        if (pass == Dispatchers.Initial) {
            lastEvent = event
        }
        if (pointerInputJob == null) {
            pointerInputJob = CoroutineLauncher.launchWithStart(n2(), block = PointerEventContinuation(this, null), start = CoroutineStart.UNDISPATCHED)
        }
        dispatchToAwaiters(event, pass)

        // Stops at the first change whose check is false, and pendingEvent keeps the event. For
        // example, if the check is true for the first change and false for the second, the loop
        // breaks at index 1. An empty list, or one where every change passes, gives null.
        val changes = event.getPointers()
        var index = 0
        val size = changes.size
        var pendingChange: MotionEventInfo? = event
        while (true) {
            if (index >= size) {
                pendingChange = null
                break
            }
            if (!GestureStateKt.isConsumedNotPressed(changes.get(index) as PointerEventHit)) break
            index++
        }
        pendingEvent = pendingChange
    }

    override fun refresh() {
        val job = pointerInputJob
        if (job != null) {
            job.cancel(PointerInputCancellation())
            pointerInputJob = null
        }
    }

    /**
     * Acts only if some pending change is pressed. It then copies every change, not just the
     * pressed ones, and makes the copy lastEvent. With no pressed change, it returns without
     * dispatching and leaves pendingEvent set.
     */
    override fun resetPendingEvent() {
        val pending = pendingEvent ?: return
        val changes = pending.getPointers()
        val size = changes.size
        for (i in 0 until size) {
            if (changes.get(i).getPressed()) {
                // replays the pending pointers as released through all passes
                val originalChanges: MutableList<PointerEventHit> = ArrayList(size)
                for (i2 in 0 until size) {
                    val change = changes.get(i2)
                    originalChanges.add(PointerEventHit(change.getId(), change.getUptime(), change.getPosition(), false, change.getPressure(), change.getUptime(), change.getPosition(), change.getPressed(), change.getPressed(), change.getType(), 0L))
                }
                val downEvent = MotionEventInfo(originalChanges, null)
                lastEvent = downEvent

                dispatchToAwaiters(downEvent, Dispatchers.Initial)
                dispatchToAwaiters(downEvent, Dispatchers.Main)
                dispatchToAwaiters(downEvent, Dispatchers.Final)

                pendingEvent = null
                return
            }
        }
    }

    /**
     * Suspends the caller until block finishes and returns its result. createCoroutine(...).resume
     * starts block at once on the calling thread and runs it to its first suspension while the
     * lock is held.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun awaitPass(block: TwoArgFunction<Any?, Any?, Any?>): Any? {
        return suspendCancellableCoroutine<Any?> { cont ->
            val awaiter = PointerEventAwaiter<Any?>(cont)
            synchronized(awaiterLock) {
                // Registered before the block starts, so a block that finishes without suspending
                // can remove itself in resumeWith. The JVM monitor is reentrant, so that nested
                // lock works.
                pendingAwaiters.add(awaiter)
                // the awaiter is both the receiver and the completion of the block
                (block as suspend PointerEventAwaiter<Any?>.() -> Any?).createCoroutine(awaiter, awaiter).resume(Unit)
            }
            // Unregisters the awaiter and cancels any open dispatchScroll wait with the same
            // cause. The field is nulled first, so a later dispatch skips it.
            cont.invokeOnCancellation { cause ->
                synchronized(awaiterLock) { pendingAwaiters.remove(awaiter) }
                val pending = awaiter.pendingContinuation
                awaiter.pendingContinuation = null
                pending?.cancel(cause)
            }
        }
    }

    /**
     * Iterates a copy taken under the lock, so awaiters added or removed while resumed code runs
     * do not disturb the loop. Awaiters added mid-pass wait for the next dispatch.
     */
    fun dispatchToAwaiters(event: MotionEventInfo, pass: Dispatchers) {
        synchronized(awaiterLock) {
            activeAwaiters.addAll(activeAwaiters.size, pendingAwaiters)
        }
        try {
            when (pass) {
                Dispatchers.Initial -> {
                    for (i in 0 until activeAwaiters.size) {
                        val awaiter = activeAwaiters.get(i) as PointerEventAwaiter<*>
                        if (pass == awaiter.requestedPass) {
                            val cont = awaiter.pendingContinuation
                            if (cont != null) {
                                // Cleared before resume, so a continuation stored by a
                                // dispatchScroll call made during the resume is kept and not
                                // wiped; the other branches work the same way.
                                awaiter.pendingContinuation = null
                                cont.resume(event)
                            }
                        }
                    }
                }

                Dispatchers.Main -> {
                    // the main pass visits the awaiters in reverse order
                    var i = activeAwaiters.size - 1
                    // With no awaiters, i is -1 and the loop body never runs.
                    if (i < activeAwaiters.size) {
                        while (i >= 0) {
                            val awaiter = activeAwaiters.get(i) as PointerEventAwaiter<*>
                            if (pass == awaiter.requestedPass) {
                                val cont = awaiter.pendingContinuation
                                if (cont != null) {
                                    awaiter.pendingContinuation = null
                                    cont.resume(event)
                                }
                            }
                            i--
                        }
                    }
                }

                Dispatchers.Final -> {
                    for (i in 0 until activeAwaiters.size) {
                        val awaiter = activeAwaiters.get(i) as PointerEventAwaiter<*>
                        if (pass == awaiter.requestedPass) {
                            val cont = awaiter.pendingContinuation
                            if (cont != null) {
                                awaiter.pendingContinuation = null
                                cont.resume(event)
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even when a resume throws; without it, the next addAll would append duplicate
            // entries.
            activeAwaiters.clear()
        }
    }

    /**
     * Acts as the receiver scope and the completion for one awaitPass block, and sends density
     * calls to the owning node. resumeWith hands the block's result to awaitContinuation.
     */
    @GeneratedMarker
    inner class PointerEventAwaiter<R>(
        val awaitContinuation: CancellableContinuation<R>,
    ) : PointerEventScope, Density, Continuation<R> {

        /**
         * Set only while the block is parked in dispatchScroll.
         */
        var pendingContinuation: CancellableContinuation<MotionEventInfo>? = null
        val owner: SuspendingPointerInputNode = this@SuspendingPointerInputNode

        var requestedPass: Dispatchers = Dispatchers.Main

        override val context: CoroutineContext = EmptyCoroutineContext

        override val density: Float
            get() = owner.density

        override val fontScale: Float
            get() = owner.fontScale

        override val viewConfiguration: FontFamilyResolver
            get() = owner.viewConfiguration

        override fun roundToPx(value: Long): Int = owner.roundToPx(value)

        override fun roundDpToPx(value: Float): Int = owner.roundDpToPx(value)

        override fun toSp(value: Float): Long = owner.toSp(value)

        override fun toPxSize(value: Long): Long = owner.toPxSize(value)

        override fun toDpFromInt(value: Int): Float = owner.toDpFromInt(value)

        override fun toDpSize(value: Long): Long = owner.toDpSize(value)

        override fun toDp(value: Float): Float = owner.toDp(value)

        override fun toPx(value: Float): Float = owner.density * value

        override fun toDpFromPacked(value: Long): Float = owner.toDpFromPacked(value)

        override fun toSizeFromDp(value: Float): Long = owner.toSizeFromDp(value)

        override fun toSpFromPacked(value: Long): Float = owner.toSpFromPacked(value)

        override val scrollDensity: Long
            get() = owner.measuredSize

        override val scrollScope: MotionEventInfo
            get() = owner.lastEvent

        override val defaultPriority: Long
            get() {
                // half of the amount by which the minimum size exceeds the measured size, per axis
                val size1 = owner.toPxSize(LayoutNodeAccess.owner(owner).viewConfiguration.minimumSize())
                val size2 = owner.measuredSize
                // The minimum size's 32-bit halves are read as float bits, but measuredSize's
                // halves are read as ints. For example, a minimum width of 48f against a measured
                // 40 gives (48 - 40) / 2 = 4f. A measured 60 gives 0f, because negatives are
                // clamped.
                val f2 = java.lang.Math.max(0.0f, Float.fromBits((size1 shr 32).toInt()) - (size2 shr 32).toInt()) / 2.0f
                val f3 = java.lang.Math.max(0.0f, Float.fromBits((size1 and 0xFFFFFFFFL).toInt()) - (size2 and 0xFFFFFFFFL).toInt()) / 2.0f
                val fromBits = f2.toRawBits().toLong()
                val bits = f3.toRawBits().toLong()
                // Puts f2 in the high 32 bits and f3 in the low 32 bits as raw float bits, the
                // same layout as the inputs.
                val l1 = (fromBits shl 32) or (bits and 0xFFFFFFFFL)
                return l1
            }

        override suspend fun performScroll(timeoutMillis: Long, block: TwoArgFunction<Any?, Any?, Any?>): Any? {
            // A zero or negative timeout fails any open event wait at once, but the block and the
            // timeout job still start.
            if (timeoutMillis <= 0L) {
                pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutException(timeoutMillis)))
            }
            val timeoutJob = CoroutineLauncher.launchWithStart(owner.n2(), block = TimeoutBlock(timeoutMillis, this, null))
            return try {
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(this@PointerEventAwaiter, cont) }
                // The timeout job is cancelled on both return and throw, so it never outlives the
                // block.
                timeoutJob.cancel(TimeoutJobCancellation)
                result
            } catch (e: Throwable) {
                timeoutJob.cancel(TimeoutJobCancellation)
                throw e
            }
        }

        /**
         * Turns only a PointerEventTimeoutException into null; any other exception propagates.
         */
        override suspend fun performScrollFling(timeoutMillis: Long, block: TwoArgFunction<Any?, Any?, Any?>): Any? {
            return try {
                performScroll(timeoutMillis, block)
            } catch (e: PointerEventTimeoutException) {
                null
            }
        }

        /**
         * Stores the pass and the continuation together; the event that dispatchToAwaiters resumes
         * it with becomes the return value.
         */
        override suspend fun dispatchScroll(pass: Dispatchers): Any? {
            return suspendCancellableCoroutine<MotionEventInfo> { cont ->
                requestedPass = pass
                pendingContinuation = cont
            }
        }

        /**
         * Unregisters the awaiter first so later dispatches skip it, then forwards the same
         * success or failure to the awaitPass caller.
         */
        override fun resumeWith(result: Result<R>) {
            synchronized(owner.awaiterLock) {
                owner.pendingAwaiters.remove(this)
            }
            awaitContinuation.resumeWith(result)
        }
    }
}
