package de.talvovio.meincongstar.shared.util

import de.talvovio.meincongstar.shared.domain.Footnote

/** Footnotes as HTML: each footnote's description in its own paragraph, in the given order. */
object FootnoteFormatter {
    fun format(footnotes: List<Footnote>): String =
        footnotes.joinToString("") { "<p>${it.description.orEmpty()}</p>" }
}
