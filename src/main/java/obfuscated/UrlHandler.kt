/*
 * Declares resolving a Url to an EmptyItemList and recording a Url together with a list. NO_OP
 * always returns EmptyItemList and records nothing.
 */
package obfuscated

interface UrlHandler {
    fun resolveUrl(url: Url): EmptyItemList

    fun recordUrl(url: Url, list: List<Any?>)

    companion object {
        @JvmField
        val NO_OP: UrlHandler = NoOpUrlHandler()

        class NoOpUrlHandler : UrlHandler {
            override fun resolveUrl(url: Url): EmptyItemList {
                return EmptyItemList
            }

            override fun recordUrl(url: Url, list: List<Any?>) {
            }
        }
    }
}
