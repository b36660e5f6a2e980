package obfuscated

/**
 * Addresses as tracking may carry them.
 */
object TrackingUtils {

    /** The address without its query and fragment, which may hold tokens or personal data. */
    fun sanitizeUrl(url: String): String = url.substringBefore('#').substringBefore('?')

    /** The content groups of a screen's page view, from the section down to the page. */
    fun screenPath(vararg pages: String): List<String> = pages.toList()
}
