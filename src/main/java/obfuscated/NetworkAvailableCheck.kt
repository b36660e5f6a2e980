/*
 * Wraps a connectivity query for one fixed context as a no-argument Boolean function.
 */
package obfuscated

import android.content.Context

internal class NetworkAvailableCheck(private val network: NetworkInfoHelper, private val context: Context): () -> Boolean {
    override fun invoke(): Boolean {
        return network.isNetworkConnected(context)
    }

}
