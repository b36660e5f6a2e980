/*
 * Snaps a raw dial angle to the nearest hour or minute step, stores the snapped angle and writes
 * the matching value to the delegate. It then moves the hand, either with a spring animation or at
 * once.
 */
package obfuscated

private suspend fun TimePickerAngleState.rotateTo(angle: Float, animate: Boolean): Any? {
    // Selection 0 is the hour dial, anything else the minute dial.
    if (delegate.selection() == 0) {
        hourAngle = ((angle + (0.2617994f + 1.5707963267948966)) / 0.5235988f).toInt() % 12 % 12 * 0.5235988f
        // The step index is taken modulo 12, and an afternoon time adds 12, so step 3 becomes hour
        // 15.
        delegate.setHour(((hourAngle + (0.2617994f + 1.5707963267948966)) / 0.5235988f).toInt() % 12 % 12 + (if (!delegate.isAfternoon()) 0 else 12))
    } else {
        minuteAngle = ((angle + (0.05235988f + 1.5707963267948966)) / 0.10471976f).toInt() % 60 * 0.10471976f
        delegate.setMinute(((minuteAngle + (0.05235988f + 1.5707963267948966)) / 0.10471976f).toInt() % 60)
    }
    if (animate) {
        var angle2 = angle + 1.5707964f
        // A negative angle is wrapped up into the positive range before the hand is moved.
        if (angle2 < 0f) angle2 += 6.2831855f
        return handAnimation.runAnimation(nearestAngle(angle2), handSpring(700f, null))
    } else {
        var angle2 = angle + 1.5707964f
        if (angle2 < 0f) angle2 += 6.2831855f
        handAnimation.snapTo(angle2)
    }
    return Unit
}
