package obfuscated

/**
 * Footnotes as the HTML content of the full-screen dialog: each footnote's description, headed by
 * its title when withTitles is set.
 */
object ContentFormatter {
    fun format(footnotes: List<Footnote>, withTitles: Boolean): String {
        val builder = StringBuilder()
        for (footnote in footnotes) {
            if (withTitles) {
                builder.append("<h3>").append(footnote.title.orEmpty()).append("</h3>")
            }
            builder.append(footnote.description.orEmpty())
        }
        return builder.toString()
    }
}
