/*
 * Holds one footnote whose title and description may both be null.
 */
package de.talvovio.meincongstar.features.options.mars

data class OptionFootnoteDto(
    val title: String? = null,
    val description: String?
)
