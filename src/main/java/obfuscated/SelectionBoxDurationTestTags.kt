/*
 * Value holder for four tag strings of a selection box duration option plus an optionLabel field.
 * equals, hashCode and toString each cover all five fields. Because optionLabel is the same
 * constant for every instance, two instances are equal exactly when their four constructor strings
 * match.
 */
package obfuscated

@TypeMarker
class SelectionBoxDurationTestTags(
    @JvmField val optionRadio: String,
    @JvmField val optionName: String,
    @JvmField val optionPrice: String,
    @JvmField val optionMonthlyCosts: String
) {
    @JvmField
    val optionLabel: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionBoxDurationTestTags) {
            return false
        }
        if (optionLabel != other.optionLabel) {
            return false
        }
        if (optionRadio != other.optionRadio) {
            return false
        }
        if (optionName != other.optionName) {
            return false
        }
        if (optionPrice != other.optionPrice) {
            return false
        }
        if (optionMonthlyCosts != other.optionMonthlyCosts) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with 31 passed to each combine step, starting from
        // optionLabel's hash times 31. optionMonthlyCosts's hash is added last with no further
        // factor.
        val partial = HashStringHelpers.combine(
            HashStringHelpers.combine(HashStringHelpers.combine(optionLabel.hashCode() * 31, 31, optionRadio), 31, optionName),
            31,
            optionPrice
        )
        return optionMonthlyCosts.hashCode() + partial
    }

    override fun toString(): String {
        // Yields "SelectionBoxDurationTestTags(optionLabel=…, optionRadio=…, optionName=…,
        // optionPrice=…, optionMonthlyCosts=…)", with the last value and the closing parenthesis
        // handed to finishString.
        return HashStringHelpers.finishString(
            StringBuilder("SelectionBoxDurationTestTags(optionLabel=").append(optionLabel).append(", optionRadio=")
                .append(optionRadio).append(", optionName=").append(optionName).append(", optionPrice=").append(optionPrice)
                .append(", optionMonthlyCosts="),
            optionMonthlyCosts,
            ")"
        )
    }
}
