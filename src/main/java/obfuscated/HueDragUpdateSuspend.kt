/*
 * Runs hue-drag pointer handling through ScopedRunner, where the start and drag handlers share
 * center, radius, onChange and isTouched, and the release handler gets only isTouched.
 */
package obfuscated

internal suspend fun GesturePointerScope.updateHue(
    center: Long,
    radius: Float,
    onChange: (Float, Float) -> Unit,
    isTouched: MutableValue<Boolean>
) {
    ScopedRunner.runScopedDefault(
        this,
        colorWheelTouchHandler = HueDragStart(center, radius, onChange, isTouched),
        radialSliderPointerHandler = HueDrag(center, radius, onChange, isTouched),
        pointerReleaseHandler = HueDragEnd(isTouched)
    )
}
