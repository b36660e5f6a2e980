package obfuscated

/**
 * SelectionBox duration colors.
 *
 * @property labelTextColor The text color of the label
 * @property labelBackgroundColor The background color of the label
 * @property dividerColor The divider color of the selection box
 * @property radioButtonColor The color of the radioButton
 * @property radioButtonBackgroundColor The background color of the radioButton
 * @property priceCardBackgroundColor The background color of the price card
 * @property linkTextColor The color of the link text
 * @property selectedTextColor The color of the duration text if selected
 * @property unselectedTextColor The color of the duration text if unselected
 */
@DataClassAnnotation
public class SelectionBoxDurationColors {
    /**
     * All values come from the theme when the object is built, so they reflect the theme at
     * creation time.
     */
    public val labelTextColor: Long = BrandTheme.colors.labelText
    public val labelBackgroundColor: Long = BrandTheme.colors.darkBlue
    public val dividerColor: Long = BrandTheme.colors.darkBlue
    public val radioButtonColor: Long = BrandTheme.colors.white
    public val radioButtonBackgroundColor: Long = BrandTheme.colors.yellow
    public val priceCardBackgroundColor: Long = BrandTheme.colors.lightBlue
    public val linkTextColor: Long = BrandTheme.colors.linkText
    public val selectedTextColor: Long = BrandTheme.colors.darkBlue
    public val unselectedTextColor: Long = BrandTheme.colors.darkBlue

    /**
     * Compares every color with ColorValue.areEqual, so two instances built from the same theme
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionBoxDurationColors) return false
        if (!ColorValue.areEqual(labelTextColor, other.labelTextColor)) return false
        if (!ColorValue.areEqual(labelBackgroundColor, other.labelBackgroundColor)) return false
        if (!ColorValue.areEqual(dividerColor, other.dividerColor)) return false
        if (!ColorValue.areEqual(radioButtonColor, other.radioButtonColor)) return false
        if (!ColorValue.areEqual(radioButtonBackgroundColor, other.radioButtonBackgroundColor)) return false
        if (!ColorValue.areEqual(priceCardBackgroundColor, other.priceCardBackgroundColor)) return false
        if (!ColorValue.areEqual(linkTextColor, other.linkTextColor)) return false
        if (!ColorValue.areEqual(selectedTextColor, other.selectedTextColor)) return false
        if (!ColorValue.areEqual(unselectedTextColor, other.unselectedTextColor)) return false
        return true
    }

    /**
     * Mixes the fields in declaration order, the same order equals uses.
     */
    override fun hashCode(): Int {
        var result = labelTextColor.hashCode()
        result = result * 31 + labelBackgroundColor.hashCode()
        result = result * 31 + dividerColor.hashCode()
        result = result * 31 + radioButtonColor.hashCode()
        result = result * 31 + radioButtonBackgroundColor.hashCode()
        result = result * 31 + priceCardBackgroundColor.hashCode()
        result = result * 31 + linkTextColor.hashCode()
        result = result * 31 + selectedTextColor.hashCode()
        result = result * 31 + unselectedTextColor.hashCode()
        return result
    }

    /**
     * Each color is formatted with ColorValue.describe instead of printing the raw long.
     */
    override fun toString(): String {
        val str1 = ColorValue.describe(labelTextColor)
        val str2 = ColorValue.describe(labelBackgroundColor)
        val str3 = ColorValue.describe(dividerColor)
        val str4 = ColorValue.describe(radioButtonColor)
        val str5 = ColorValue.describe(radioButtonBackgroundColor)
        val str6 = ColorValue.describe(priceCardBackgroundColor)
        val str7 = ColorValue.describe(linkTextColor)
        val str8 = ColorValue.describe(selectedTextColor)
        val str9 = ColorValue.describe(unselectedTextColor)
        val sb = StringBuilder("SelectionBoxDurationColors(labelTextColor=")
        sb.append(str1)
        sb.append(", labelBackgroundColor=")
        sb.append(str2)
        sb.append(", dividerColor=")
        sb.append(str3)
        sb.append(", radioButtonColor=")
        sb.append(str4)
        sb.append(", radioButtonBackgroundColor=")
        sb.append(str5)
        sb.append(", priceCardBackgroundColor=")
        sb.append(str6)
        sb.append(", linkTextColor=")
        sb.append(str7)
        sb.append(", selectedTextColor=")
        sb.append(str8)
        sb.append(", unselectedTextColor=")
        sb.append(str9)
        sb.append(")")
        return sb.toString()
    }
}
