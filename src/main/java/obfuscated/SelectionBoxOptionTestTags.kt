/*
 * Bundles eight string tags, one for each part of a selectable option, each defaulting to an empty
 * string; data class equality compares all eight.
 */
package obfuscated

@DataClassAnnotation
data class SelectionBoxOptionTestTags(
    val optionPromotionLabel: String = "",
    val optionImage: String = "",
    val optionRadio: String = "",
    val optionCheckBox: String = "",
    val optionName: String = "",
    val optionPrice: String = "",
    val optionDescription: String = "",
    val optionMoreDetails: String = "",
)
