/*
 * Holds the display data for one selection box option. Only name and isSelected are required, and
 * the rest have defaults.
 */
package obfuscated

data class SelectionBoxOptionData(val name: String, val optionPrice: String? = null, val subtitle: String? = null, val logoImageUrl: String? = null, val isSelected: Boolean, val promotionLabel: String? = null, val promotionLabelContentDescription: String? = null, val isSingleSelection: Boolean = true, val hasError: Boolean = false)
