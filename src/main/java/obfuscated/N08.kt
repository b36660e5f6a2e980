package obfuscated

internal fun stateLayerHandleInteraction(
    owner: StateLayer,
    outgoingAnimationSpec: MotionSpec<Float>
): suspend TaskScope.() -> Unit = {
    // Animate the layer's value back to zero.
    owner.animatable.animateTo(
        targetValue = 0f,
        animationSpec = outgoingAnimationSpec
    )
}
