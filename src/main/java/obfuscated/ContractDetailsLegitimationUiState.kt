/*
 * Immutable UI state for contract legitimation, with value equality over its three fields.
 */
package obfuscated

@DataClassAnnotation
class ContractDetailsLegitimationUiState(
    val identificationCode: String?,
    val isVisible: Boolean,
    val isResultPendingInfoVisible: Boolean
) {
    /**
     * Compares isVisible first, then identificationCode with Kotlin equality, which treats two
     * nulls as equal, then the pending-info flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContractDetailsLegitimationUiState) {
            return false
        }
        if (isVisible != other.isVisible) {
            return false
        }
        if (identificationCode != other.identificationCode) {
            return false
        }
        return isResultPendingInfoVisible == other.isResultPendingInfoVisible
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, counting a null code
     * as 0, so equal states hash alike.
     */
    override fun hashCode(): Int {
        val result = isVisible.hashCode() * 31 + (identificationCode?.hashCode() ?: 0)
        return result * 31 + isResultPendingInfoVisible.hashCode()
    }

    override fun toString(): String {
        return "ContractDetailsLegitimationUiState(isVisible=" + isVisible +
            ", identificationCode=" + identificationCode +
            ", isResultPendingInfoVisible=" + isResultPendingInfoVisible + ")"
    }
}
