/*
 * Semantics lambda that reports progress() as continuous range info over 0 to 1, reading it each
 * time it runs.
 */
package obfuscated

class ProgressDrawingLambda(private val progress: () -> Float) : Function1<SemanticsScope, Unit> {
    override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsKt.setProgressBarRangeInfo(
            semanticsScope,
            ProgressBarRangeInfo(
                current = progress(),
                range = FloatMath3.rangeTo(0.0f, 1.0f),
                steps = 0
            )
        )
    }
}
