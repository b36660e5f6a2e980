/*
 * Builds the waiting message that names the refresh target only when it is invoked.
 */
package obfuscated

internal class RemoteRefreshMessage2(private val source: RefreshTarget)
    : LambdaBase<String>(0), () -> String {

    override fun invoke(): String = "Waiting for remote data to refresh $source"
}
