package obfuscated

/**
 * A utility for dealing with HTML anchor links.
 */
object LinkParser {
    /**
     * Matches:
     * - only <a> tags (no other html elements)
     * - no nested tags inside the link text.
     */
    private val HTML_LINK_PATTERN = Regex("""<a\s+href=([^>]*)>([^<]*)</a>""")

    /**
     * Extracts all links from the given [htmlText].
     */
    fun parseLinks(htmlText: String): ArrayList<SettingLink> {
        // Indices follow the order of the matches in the text, starting at 0.
        return HTML_LINK_PATTERN.findAll(htmlText).mapIndexedTo(ArrayList()) { index, matchResult ->
            val href = matchResult.groupValues[1].trim('"')
            // The pattern excludes '<' here, so a link whose text holds a nested tag is not
            // matched and not returned.
            val text = matchResult.groupValues[2]
            SettingLink(text, href, index)
        }
    }

    /**
     * Replaces every anchor tag in the given [htmlText] with its link text.
     */
    fun stripAnchorTags(htmlText: String): String =
        Regex("""<a\s+href=[^>]*>([^<]*)</a>""").replace(htmlText, "$1")
}
