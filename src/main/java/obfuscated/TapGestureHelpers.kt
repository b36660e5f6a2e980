/*
 * Recognizes press, tap and long-press pointer gestures in Compose. Each detect function handles
 * one gesture per awaitEachGesture round: it waits for a down that isSettled accepts, consumes it,
 * launches onPress in a child coroutine, then waits in awaitTapUpOrCancel. That wait returns a
 * change once every pointer lifts, or null when a change is consumed or leaves the bounds, and the
 * callback run depends on which came back.
 */
@file:JvmName("TapGestureHelpers")

package obfuscated

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@JvmField
val noPressGesture: suspend PressGestureScope.(Offset) -> Unit = {}

// Consumes every change until no pointer is pressed any more.
suspend fun AwaitPointerEventScope.awaitAllUp() {
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        event.changes.fastForEach { it.consume() }
    } while (event.changes.fastAny { it.pressed })
}

/**
 * Drops events until isSettled accepts one under the given consumption rule, then returns only the
 * first change, even when several pointers went down.
 */
suspend fun AwaitPointerEventScope.awaitPointerEvent(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main
): PointerInputChange {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(pass)
    } while (!isSettled(event, requireUnconsumed, false))
    return event.changes[0]
}

/**
 * Accepts downs whether or not already consumed, and for mouse-only events also waits until the
 * primary button is held.
 */
suspend fun AwaitPointerEventScope.awaitNextPointerEvent(
    pass: PointerEventPass
): PointerInputChange {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(pass)
    } while (!isSettled(event, false, true))
    return event.changes[0]
}

suspend fun AwaitPointerEventScope.awaitLongPress(
    pass: PointerEventPass
): oE4 {
    // Stays oE4.a if the tap ends or is cancelled within longPressTimeoutMillis.
    val result: oE4 = oE4.a
    try {
        withTimeout(viewConfiguration.longPressTimeoutMillis) {
            awaitTapUpOrCancel(pass)
        }
    } catch (e: x66) {
        // The pointer stayed down for the whole timeout.
        return oE4.c
    }
    return result
}

suspend fun AwaitPointerEventScope.awaitTapUpOrCancel(
    pass: PointerEventPass
): PointerInputChange? {
    // Each round reads one event in the given pass, then sees it again in the Final pass to catch
    // consumption by later handlers.
    while (true) {
        val event = awaitPointerEvent(pass)
        // For example, two fingers lifting in one event end the tap; one of two lifting does not.
        if (event.changes.fastAll { it.changedToUp() }) {
            return event.changes[0]
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            return null
        }
        // Another handler may consume the change in the final pass.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            return null
        }
    }
}

suspend fun PointerInputScope.detectPressGestures(
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?
) {
    val pressScope = Vd6(this)
    coroutineScope {
        awaitEachGesture {
            // An already consumed down is skipped, so this detector yields to a handler that
            // claimed it first.
            val down = awaitPointerEvent(requireUnconsumed = true)
            down.consume()
            // Launched in the enclosing coroutineScope, so onPress can suspend while this loop
            // keeps reading events.
            launch { pressScope.onPress(down.position) }
            val up = awaitTapUpOrCancel(PointerEventPass.Main)
            if (up != null) {
                up.consume()
                onTap?.invoke(up.position)
            }
        }
    }
}

suspend fun PointerInputScope.detectTapGestures(
    key1: a51? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend PressGestureScope.(Offset) -> Unit = noPressGesture,
    onDoubleTap: ((Offset) -> Unit)? = null
) {
    coroutineScope {
        val pressScope = Vd6(this@detectTapGestures)
        awaitEachGesture {
            // Unlike detectPressGestures, any fresh down starts a gesture here, even one already
            // consumed.
            val down = awaitPointerEvent(requireUnconsumed = false)
            down.consume()
            launch { pressScope.onPress(down.position) }
            val up = awaitTapUpOrCancel(PointerEventPass.Main)
            // No timeout is checked, so any cancellation or outside consumption reports
            // onLongPress at the original down position.
            if (up == null) {
                onLongPress?.invoke(down.position)
            } else {
                up.consume()
                onDoubleTap?.invoke(up.position)
            }
        }
    }
}

// Every change must have gone down; for mouse-only input the primary button must be pressed too.
fun isSettled(
    event: PointerEvent,
    requireUnconsumed: Boolean,
    onlyPrimaryMouseButton: Boolean
): Boolean {
    // Touch or mixed-type events skip this check; only mouse-only events without the primary
    // button fail here.
    if (onlyPrimaryMouseButton &&
        event.changes.fastAll { it.type == PointerType.Mouse } &&
        !event.buttons.isPrimaryPressed
    ) {
        return false
    }
    // Passes on an empty change list, since fastAll is true when there are no elements.
    return event.changes.fastAll {
        if (requireUnconsumed) {
            !it.isConsumed && !it.previousPressed && it.pressed
        } else {
            it.changedToDownIgnoreConsumed()
        }
    }
}

/**
 * Cancels resetJob and waits for it before block starts; when wa1.b is true the coroutine starts
 * undispatched, running in the caller until its first suspension.
 */
fun launchPressJob(
    scope: CoroutineScope,
    resetJob: Job?,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(start = if (wa1.b) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT) {
    resetJob?.cancelAndJoin()
    block()
}
