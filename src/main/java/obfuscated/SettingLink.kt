/*
 * Holds a link's text, href and index, with equality and hash over all three. It renders as an
 * HTML anchor, and toString labels it ExtractedLink.
 */
package obfuscated

@DataClassAnnotation
class SettingLink(
    val text: String,
    val href: String,
    val index: Int,
) {
    /**
     * For text Help and href /h this yields <a href="/h">Help</a>.
     */
    fun toHtml(): String {
        return "<a href=\"$href\">$text</a>"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingLink) return false
        return text == other.text &&
                href == other.href &&
                index == other.index
    }

    override fun hashCode(): Int {
        var hash = text.hashCode()
        hash = 31 * hash + href.hashCode()
        hash = 31 * hash + index
        return hash
    }

    override fun toString(): String {
        return "ExtractedLink(text=$text, href=$href, index=$index)"
    }

}
