package obfuscated

/**
 * Logs the current attempt and runs [block] with the attempt number.
 *
 * @param number The current attempt number.
 * @param max The maximum number of attempts.
 * @param block The operation to attempt.
 */
private suspend fun retryWithBackoffStep(
    number: Int,
    max: Int,
    block: suspend (attempt: Int) -> Any?,
): Any? {
    // Both the attempt number and the maximum are logged before every try.
    TealiumLogger.instance.log("Tealium-1.7.0", "Fetching resource; attempt number $number of $max.")
    return block(number)
}
