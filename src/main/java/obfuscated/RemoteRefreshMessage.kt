/*
 * Builds a message naming the data source and its refresh status. The text is formatted only when
 * invoked.
 */
package obfuscated

class RemoteRefreshMessage(
    private val source: DataSource,
    private val refreshStatus: RemoteRefresher.Status
) : LambdaBase<String>(0), () -> String {

    override fun invoke(): String {
        return "Remote data refresh result: $source status: $refreshStatus"
    }
}
