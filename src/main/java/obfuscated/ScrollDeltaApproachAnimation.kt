/*
 * Springs the animation's value back to 0 with stiffness 400, settling within 0.5.
 */
package obfuscated

private suspend fun ScrollDeltaApproachAnimation(animation: SelectorSpringAnimation) {
    animation.animatable.animateTo(
        0f,
        spring(stiffness = 400f, visibilityThreshold = 0.5f),
        sequentialAnimation = true
    )
}
