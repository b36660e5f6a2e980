/*
 * Maps an integer to Primary when it is below 5 and to Secondary otherwise. For example, 4 gives
 * Primary and 5 gives Secondary.
 */
package obfuscated

internal object SizeClassMapper : LambdaBase<ColorValue>(1), Function1<Int, ColorValue> {
    override operator fun invoke(value: Int): ColorValue {
        val icon =
            if (value < 5) {
                ColorValue.Primary
            } else {
                ColorValue.Secondary
            }

        return icon
    }
}
