/*
 * Function object that reads the holder's values property, discards the result and returns Unit.
 */
package obfuscated

internal object FloatArrayExtractor : Function1<FloatArrayHolder, Unit> {
    override operator fun invoke(holder: FloatArrayHolder) {
        with(holder) {
            values
        }
    }
}
