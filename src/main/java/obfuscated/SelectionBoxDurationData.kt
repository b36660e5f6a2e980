/*
 * Holds a name, bottom bar text, price text, selection flag and optional promotion label.
 */
package obfuscated

@DataClassAnnotation
data class SelectionBoxDurationData(
    val name: String,
    val bottomBarText: String,
    val optionPrice: String,
    val isSelected: Boolean,
    val promotionLabel: String?
)
