/*
 * Singleton zero-argument function whose every invocation returns null.
 */
package obfuscated

internal object NullResultFunction2 : LambdaBase<Nothing?>(0), () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}
