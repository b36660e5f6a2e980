/*
 * Runs one tap gesture inside pointer input. It waits for a first down, then sorts the press into
 * a long press, tap, double tap or cancel, and calls the matching callback with a pointer
 * position. Changes to the press scope do not run inline; each one is passed to launchPressJob
 * together with the reset job started for that press. A second down repeats the long-press and
 * release wait, this time with its own reset job, which receives the first press's release job.
 */
package obfuscated

internal suspend fun SuspendingPointerInputScope.detectTapGesturesContinuation(
    coroutineScope: LaunchScope,
    onPress: suspend PressGestureScope.(NoopBudget) -> Unit,
    onLongPress: ((NoopBudget) -> Unit)?,
    onDoubleTap: ((NoopBudget) -> Unit)?,
    onTap: ((NoopBudget) -> Unit)?,
    pressScope: PressGestureScopeImpl
) {
    // requireUnconsumed is false, so a down that another handler already consumed still starts the
    // gesture; consuming it afterwards marks it as handled.
    val down = awaitFirstDown(requireUnconsumed = false)
    down.consume()
    // The reset job starts first; when the flag is set it starts UNDISPATCHED, so it runs before
    // launch returns; every later press job for this down is launched against it.
    val job = CoroutineLauncher.launch(
        coroutineScope,
        null,
        if (FoundationFlags.launchUndispatched) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT,
        PressResetJob(pressScope, null),
        1
    )
    // This is an identity check: onPress runs only when the caller gave something other than the
    // shared no-op gesture.
    if (onPress !== TapGestureHelpers.noPressGesture) {
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            job,
            PressReleaseLambda(onPress, pressScope, down, null)
        )
    }
    // Without a long-press callback there is no long-press timeout, and up is null when the press
    // is canceled.
    val up = if (onLongPress != null) {
        when (val longPressResult = TapGestureHelpers.awaitLongPress(this, PointerEventPass.Main)) {
            LongPressResult.Success -> {
                onLongPress.invoke(NoopBudget(down.position))
                TapGestureHelpers.awaitPointerEvent(this)
                TapGestureHelpers.launchPressJob(
                    coroutineScope,
                    job,
                    PressScopeCleanup(pressScope, null)
                )
                // A long press ends the gesture here, and no tap or double tap fires for this
                // down.
                return
            }
            is LongPressResult.Released -> longPressResult.change
            is LongPressResult.Canceled -> null
        }
    } else {
        TapGestureHelpers.awaitTapUpOrCancel(this, PointerEventPass.Main)
    }
    // releaseJob holds the first press's release or cancel job and is later passed to the second
    // reset job.
    val releaseJob = if (up == null) {
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            job,
            PressScopeReleaseSuspend(pressScope, null)
        )
    } else {
        up.consume()
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            job,
            TapGesturePressScopeCancel(pressScope, null)
        )
    }
    // A canceled first press fires no callback.
    if (up == null) {
        return
    }
    // With no double-tap callback the tap fires at once on release, without waiting for the
    // double-tap timeout.
    if (onDoubleTap == null) {
        onTap?.invoke(NoopBudget(up.position))
        return
    }
    // Waits for a second down within the double-tap timeout.
    val secondDown = withTimeoutOrNull(
        viewConfiguration.doubleTapTimeoutMillis,
        AwaitSecondDownLambda(up, null)
    )
    // If the timeout passes with no second down, the first release counts as a single tap.
    if (secondDown == null) {
        onTap?.invoke(NoopBudget(up.position))
        return
    }
    val secondJob = CoroutineLauncher.launch(
        coroutineScope,
        null,
        if (FoundationFlags.launchUndispatched) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT,
        SecondPressResetJob(releaseJob, pressScope, null),
        1
    )
    if (onPress !== TapGestureHelpers.noPressGesture) {
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            secondJob,
            SecondPressLambda(onPress, pressScope, secondDown, null)
        )
    }
    val secondUp = if (onLongPress != null) {
        when (val longPressResult = TapGestureHelpers.awaitLongPress(this, PointerEventPass.Main)) {
            LongPressResult.Success -> {
                onLongPress.invoke(NoopBudget(secondDown.position))
                TapGestureHelpers.awaitPointerEvent(this)
                TapGestureHelpers.launchPressJob(
                    coroutineScope,
                    secondJob,
                    SecondLongPressCleanup(pressScope, null)
                )
                return
            }
            is LongPressResult.Released -> longPressResult.change
            is LongPressResult.Canceled -> null
        }
    } else {
        TapGestureHelpers.awaitTapUpOrCancel(this, PointerEventPass.Main)
    }
    // A second release fires a double tap at the second up's position; a canceled second press
    // falls back to a single tap at the first up's position.
    if (secondUp != null) {
        secondUp.consume()
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            secondJob,
            DoubleTapPressRelease(pressScope, null)
        )
        onDoubleTap.invoke(NoopBudget(secondUp.position))
    } else {
        TapGestureHelpers.launchPressJob(
            coroutineScope,
            secondJob,
            DoubleTapPressCancel(pressScope, null)
        )
        onTap?.invoke(NoopBudget(up.position))
    }
}
