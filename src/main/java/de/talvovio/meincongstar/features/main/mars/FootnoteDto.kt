/*
 * Footnote entry with an index and texts; only title may be omitted.
 */
package de.talvovio.meincongstar.features.main.mars

data class FootnoteDto(
    val indexNumber: Int,
    val title: String? = null,
    val description: String?,
    val forOption: Boolean
)
