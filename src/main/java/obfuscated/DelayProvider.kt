/*
 * Contract that returns a delay as a Long for a retry state and an integer message.
 */
package obfuscated

internal interface DelayProvider {
    public fun getDelay(retryCount: RetryState, message: Int): Long
}
