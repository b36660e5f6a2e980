package obfuscated

/**
 * Collects the snapshot flow of [targetValue] into a collector that drives [animatable] within
 * this scope.
 */
internal suspend fun CoroutineScopeHandle.animatedMagnifierPositionCoroutine(
    targetValue: StateDelegate<ColorValueBox>,
    animatable: Animatable2<ColorValueBox, AnimationVector2D>,
) {
    // The cast fails with ClassCastException before collecting if the value from C.m is not a
    // CollectableFlow.
    val positions = androidx.compose.runtime.C.m(
        IndexedValueReader(
            targetValue,
            1
        )
    )
    (positions as CollectableFlow<ColorValueBox>).collect(
        SizeAnimationCollector(
            animatable,
            this
        )
    )
}
