package obfuscated

/**
 * Helpers for building URLs.
 */
object UrlUtil {

    /**
     * Appends the query (e.g. "a=1&b=2") to the URL: after "?" if it has no query yet, else after
     * "&". A fragment stays at the end.
     */
    @JvmStatic
    fun appendQuery(url: String, query: String): String {
        val fragmentStart = url.indexOf('#')
        val base = if (fragmentStart >= 0) url.substring(0, fragmentStart) else url
        val fragment = if (fragmentStart >= 0) url.substring(fragmentStart) else ""
        val separator = when {
            !base.contains('?') -> "?"
            base.endsWith("?") || base.endsWith("&") -> ""
            else -> "&"
        }
        return base + separator + query + fragment
    }
}
