/*
 * Immutable holder for an error's title texts and title-highlighting flag.
 */
package obfuscated

@DataClassAnnotation
data class DataConsumptionErrorData(
    val title: String?,
    val subTitle: String?,
    val shortText: String?,
    val highlightTitle: Boolean
)
