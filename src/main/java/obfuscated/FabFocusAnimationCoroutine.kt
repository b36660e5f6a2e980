/*
 * Animates the inner circle radius in two steps, each reported to the radius delegate: a tween to
 * 0.75 of buttonWidth, then a reversing pulse to 0.85 repeated pulseRepeatCount times. A 56 px
 * button grows to 42, then pulses toward 47.6.
 */
package obfuscated

internal suspend fun fabFocusAnimationCoroutine(
    innerCircleAnimatedRadius: Animatable<Float, AnimationVector1D>,
    buttonWidth: Float,
    outerCircleAnimationDuration: Int,
    pulseRepeatCount: Int,
    innerCirclePulseAnimationTime: Int,
    innerCircleRadiusDelegate: RadiusState,
) {
    innerCircleAnimatedRadius.animateTo(
        buttonWidth * 0.75f,
        tween(outerCircleAnimationDuration),
        block = InnerCircleRadiusUpdater(innerCircleRadiusDelegate, 0),
    )
    innerCircleAnimatedRadius.animateTo(
        buttonWidth * 0.85f,
        repeatable(
            pulseRepeatCount,
            tween(innerCirclePulseAnimationTime),
            RepeatMode.Reverse,
        ),
        block = InnerCircleRadiusUpdater(innerCircleRadiusDelegate, 1),
    )
}
