/*
 * Reads the current center coordinates and parent center from their state holders. It then passes
 * them, with the picker state, distance limit and auto-switch flag, to handleClockTap.
 */
package obfuscated

internal suspend fun ClockTextAutoSwitch(
    state: ClockPickerState,
    maxDist: Float,
    autoSwitchToMinute: Boolean,
    center: MutableValueState<NoopBudget>,
    parentCenter: MutableValueState<DurationHolder>
) {
    // These values are read once, before the call, so handleClockTap sees them as they were at
    // that moment.
    val centerX = center.value.x
    val centerY = center.value.y
    val parentCenterOffset = parentCenter.value
    handleClockTap(
        state, centerX, centerY, maxDist, autoSwitchToMinute,
        parentCenterOffset
    )
}
