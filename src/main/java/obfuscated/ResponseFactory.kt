/*
 * Contract that turns a RequestChain into a ServerResponse, with empty nested Holder and Callback
 * types.
 */
package obfuscated

interface ResponseFactory {
    fun resolve(chain: RequestChain): ServerResponse

    object Holder

    interface Callback
}
