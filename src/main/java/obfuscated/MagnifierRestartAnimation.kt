package obfuscated

/**
 * Animates the magnifier of [node] towards [targetValue].
 */
private suspend fun magnifierRestartAnimation(node: TextFieldMagnifierNodeImpl28, targetValue: Long) {
    // The packed Long is wrapped as PackedOffset and animated with DefaultSpringSpec.
    node.animatable.animateTo(PackedOffset(targetValue), DefaultSpringSpec)
}
