/*
 * Ignores both sizes and always returns a 500 ms tween with size-change easing.
 */
package obfuscated

internal val IntSizeSpringProvider: (initialSize: IntSize, targetSize: IntSize) -> FiniteAnimationSpec<IntSize> =
    { _, _ ->
        tween(
            durationMillis = 500,
            easing = Easings.SizeChange
        )
    }
