/*
 * Collector that moves animatable toward each emitted packed value. When the condition below holds
 * it launches a PendingAnimation in scope and returns; otherwise it sets the value directly with
 * jumpTo.
 */
package obfuscated

@GeneratedMarker
internal class SizeAnimationCollector<T>(
    val animatable: OffsetAnimation,
    val scope: TaskScope
) : ValueSink<Any?> {

    override suspend fun emit(value: Any?) {
        // An emitted value that is not a ColorValueBox makes this cast throw ClassCastException.
        val a = (value as ColorValueBox).packedValue
        val animatable = animatable
        // Animate only when both values are specified and their low 32 bits differ as floats; otherwise jump.
        if (((animatable.currentValue() as ColorValueBox).packedValue and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L &&
            (a and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L &&
            java.lang.Float.intBitsToFloat(((animatable.currentValue() as ColorValueBox).packedValue and 0xFFFFFFFFL).toInt()) !=
            java.lang.Float.intBitsToFloat((a and 0xFFFFFFFFL).toInt())
        ) {
            val runner2 = PendingAnimation(animatable, a, null)
            TaskLauncher.launchTask(scope, null, null, runner2, 3)
            return
        }
        // This branch also covers a new value whose low-32-bit float equals the current one, so
        // repeating a value never starts an animation.
        animatable.jumpTo(ColorValueBox(a))
    }
}
