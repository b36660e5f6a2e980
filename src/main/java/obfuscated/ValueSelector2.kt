/*
 * Maps a nullable ValidationError to its message, giving null when the error itself is null.
 */
package obfuscated

internal object ValueSelector2 : LambdaBase<CharSequence?>(1),
    Function1<ValidationError<Any?>?, CharSequence?> {
    override operator fun invoke(validationError: ValidationError<Any?>?): CharSequence? =
        validationError?.message
}
