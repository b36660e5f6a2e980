/*
 * Declares a suspending request taking two strings and a flag, plus an empty Holder.
 */
package obfuscated

interface DateFetcher {
    suspend fun requestToken(first: String, second: String, flag: Boolean): Any?
    class Holder
}
