/*
 * Recognises customer-portal web links and turns them into in-app deep link Uris. isUniversalLink
 * checks the scheme, the host and a path prefix taken from string resources. resolveDeepLink tests
 * the link against the regexes in a fixed order, and for the tariff and options pages it carries
 * selected query parameters along through parseQueryParams. A link that no pattern matches
 * resolves to null.
 */
package obfuscated

import android.content.res.Resources
import android.net.Uri

import de.talvovio.meincongstar.R

@GeneratedMarker
@DataClassAnnotation
object UniversalLinkRouter {
    /**
     * Every pattern ignores case and must match the whole link string, which is why each is
     * wrapped in .* on both sides.
     */
    val partnerCardPattern: Regex = Regex(".*\\/kundenportal\\/angebote\\/partnerkarte.*", RegexOption.IGNORE_CASE)
    val multisimPattern: Regex = Regex(".*\\/kundenportal\\/meine-vertraege.*[?&]service=multisim.*", RegexOption.IGNORE_CASE)
    val tariffChangePattern: Regex = Regex(".*\\/kundenportal\\/meine-vertraege.*[?&]service=(direkt-tarifwechsel|tarifwechsel-konfigurator).*", RegexOption.IGNORE_CASE)
    val optionsPattern: Regex = Regex(".*\\/kundenportal\\/meine-vertraege.*[?&]service=optionsverwaltung.*", RegexOption.IGNORE_CASE)
    /**
     * Looser than the others: any link containing /postbox anywhere matches, even outside the
     * portal path.
     */
    val postboxPattern: Regex = Regex(".*/postbox.*", RegexOption.IGNORE_CASE)

    public fun parseQueryParams(link: Uri, vararg paramKeys: String): Map<String, List<String?>> {
        // Lower-casing the whole link makes key lookups case-insensitive, but the returned values
        // come back lower-cased too.
        val lowercaseLink = link.toString().lowercase()
        val queryParams = QueryParser.parse(lowercaseLink)
        val capacity = CollectionsKtHelper.mapCapacity(paramKeys.size)
        // The map is never sized below 16 entries, whatever mapCapacity returns for a small key
        // count.
        val initialCapacity = if (capacity < 16) 16 else capacity
        val resultMap = LinkedHashMap<String, List<String?>>(initialCapacity)
        for (key in paramKeys) {
            val lowercaseKey = key.lowercase()
            val params = queryParams.values(lowercaseKey)
            val paramsList = CollectionUtils.toList(params)
            // Results are keyed by the caller's spelling, e.g. contractId, even though the lookup
            // used contractid.
            resultMap[key] = paramsList
        }
        return resultMap
    }

    public fun isUniversalLink(link: Uri, resources: Resources): Boolean {
        val supportedPaths = CollectionUtils.asList(arrayOf(
            resources.getString(R.string.universal_link_path_my_contracts),
            resources.getString(R.string.universal_link_path_offers),
            resources.getString(R.string.universal_link_path_postbox)
        ))

        val scheme = link.scheme?.lowercase()
        // A null scheme or host fails these checks, because null equals neither literal.
        if (scheme != "https") {
            return false
        }

        val host = link.host?.lowercase()
        if (host != "www.kundenportal.example") {
            return false
        }

        // Prefix matching ignores case and returns true at the first resource path that matches. A
        // null path never matches, so the method falls through to false.
        for (path in supportedPaths) {
            val currentPath = link.path
            if (currentPath != null &&
                StringUtils.startsWith(currentPath, path, false)) {
                return true
            }
        }
        return false
    }

    /**
     * No scheme or host check happens here; only the regexes decide, in this order.
     */
    public fun resolveDeepLink(link: Uri, resources: Resources): Uri? {
        val linkStr = link.toString()
        // Order matters. Tariff, options and multisim links all contain the contracts path, so a
        // multisim link reaches its check only after the first two patterns fail.
        if (tariffChangePattern.matches(linkStr)) {
            val params = parseQueryParams(link, "contractId", "planid", "optionids[]")
            return DeepLinkUris.withParams(resources, "PRODUCTCHANGE_FORCE_CONTRACT_SELECTION", params)
        }

        if (optionsPattern.matches(linkStr)) {
            val params = parseQueryParams(link, "contractId", "com-option-ids")
            return DeepLinkUris.withParams(resources, "OPTIONS_FORCE_CONTRACT_SELECTION", params)
        }

        if (multisimPattern.matches(linkStr)) {
            return DeepLinkUris.forScreen(resources, "MULTISIM")
        }

        if (postboxPattern.matches(linkStr)) {
            return DeepLinkUris.forScreen(resources, "POSTBOX")
        }

        // Partner card links do not map to a screen. The deep link asks the app to open the
        // original link in a browser, with webtoken set to the string true.
        if (partnerCardPattern.matches(linkStr)) {
            val builder = DeepLinkUris.baseUri(resources)
                .appendQueryParameter("action", "openBrowser")
                .appendQueryParameter("target", linkStr)
                .appendQueryParameter("webtoken", true.toString())
            return builder.build()
        }

        // Null tells the caller that no pattern handled the link.
        return null
    }
}
