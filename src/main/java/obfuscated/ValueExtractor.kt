/*
 * Maps a validation error to its message, giving null when the error is null.
 */
package obfuscated

internal object ValueExtractor : LambdaBase<CharSequence>(1), (ValidationError<Any>?) -> CharSequence? {
    override fun invoke(error: ValidationError<Any>?): CharSequence? = error?.message
}
