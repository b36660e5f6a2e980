package obfuscated

/**
 * Represents the possible outcomes of a clipboard operation.
 */
@DataClassAnnotation
sealed class ClipboardResult {
    /**
     * Represents the state without a result.
     */
    @DataClassAnnotation
    data object None : ClipboardResult()

    /**
     * Represents that the clipboard toast is to be shown.
     */
    @DataClassAnnotation
    data object ShowClipBoardToast : ClipboardResult()

    /**
     * Represents a successful clipboard operation with a string result.
     *
     * @property result The string content obtained from the clipboard.
     */
    @DataClassAnnotation
    data class Success(val result: String) : ClipboardResult()
}
