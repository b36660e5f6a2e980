/*
 * Builds ComposableLambda wrappers, each pairing a fixed integer key with a content object and a
 * false flag. Four are created in init without being stored. Four others are exposed as fields.
 */
package obfuscated

object ComposableLambdaHolder {
    init {
        ComposableLambda(866784315, SuccessContent, false)
        ComposableLambda(1714259275, ErrorContent, false)
        ComposableLambda(-1836397928, ScaffoldPaddedContent, false)
        ComposableLambda(-1406416085, IdleContent, false)
    }

    @JvmField
    val defaultContent = ComposableLambda(566090785, DefaultContent, false)

    @JvmField
    val loadingContent = ComposableLambda(-1624772335, LoadingContent, false)

    @JvmField
    val scaffoldContent = ComposableLambda(939725476, SnackbarHostContent, false)

    @JvmField
    val emptyContent = ComposableLambda(-1341284559, EmptyContent, false)
}
