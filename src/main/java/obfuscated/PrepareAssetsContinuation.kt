/*
 * Calls the owner's prepareAssets with two nulls and false and returns its Result.
 */
package obfuscated

internal class PrepareAssetsContinuation(private val owner: InAppMessagePreparer) {
    suspend fun prepareAssets(): Result<Any?> {
        val r = owner.prepareAssets(null, null, false)

        return r
    }
}
