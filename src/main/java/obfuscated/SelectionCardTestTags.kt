package obfuscated

/** The test tags of a SelectionCard's title, text and arrow, as SelectionCard reads them. */
data class SelectionCardTestTags(
    val titleTag: String,
    val textTag: String,
    val arrowTag: String
)
