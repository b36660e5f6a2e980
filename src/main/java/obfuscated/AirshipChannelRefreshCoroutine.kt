/*
 * Callable wrapper: invoking it suspends on the held channel's d call and returns that call's
 * result.
 */
package obfuscated

internal class AirshipChannelRefreshCoroutine(
    val channel: AirshipChannel,
) {
    suspend operator fun invoke() =
        channel.d()
}
