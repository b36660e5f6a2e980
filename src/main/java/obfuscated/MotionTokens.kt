/*
 * Holds one shared timed float spec lasting 300 ms with DefaultEasing.
 */
package obfuscated

@GeneratedMarker
@StableMarker
public object MotionTokens {
    public val springSpec: TransitionSpec<Float> = timedSpec(durationMillis = 300, easing = DefaultEasing)
}
