/*
 * Ignores both strings and returns a new FractionalThreshold on every call.
 */
package obfuscated

internal object StringPairToThresholdFunction : Function2<String, String, SwipeThreshold> {
    public override fun invoke(first: String, second: String): SwipeThreshold {
        return FractionalThreshold()
    }
}
