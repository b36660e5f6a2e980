package de.talvovio.meincongstar.features.changetariff

import de.talvovio.meincongstar.shared.domain.Footnote

/** Gets a product card's footnote link taps with the product's footnotes. */
fun interface FootnoteClickListener {
    fun onFootnoteClick(footnotes: List<Footnote>)
}
