/*
 * Holds one message-board entry, with nested data classes for its tracking fields, action and
 * images. Because all of them are data classes, each gets value-based equals, hashCode and copy.
 */
package obfuscated

@DataClassAnnotation
data class MessageBoardMessage(
    val id: String,
    val title: String,
    val description: String,
    val textMaxWidth: Double?,
    val teaserImage: Image?,
    val backgroundImage: Image?,
    val action: Action?,

    val badge: String?,

    val trackingData: TrackingData,
) {
    /**
     * Only teaserContent is nullable here. The two list fields must be present but may be empty.
     */
    @DataClassAnnotation
    data class TrackingData(
        val teaserName: String,
        val teaserPlacement: String,
        val teaserType: String,

        val teaserContent: String?,

        val teaserProductId: String,
        val teaserProductName: String,

        val teaserBusinessCase: String,
        val teaserBusinessCaseVariant: List<String>,
        val teaserTags: List<String>,

        val teaserKmtSegmentId: String,
    )

    @DataClassAnnotation
    data class Action(
        val label: String,
        val url: String,
    )

    @DataClassAnnotation
    data class Image(
        val mimeType: String,
        val url: String
    )
}
