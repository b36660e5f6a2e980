/*
 * Header state with msisdn, contract and an optional avatar bitmap. It is compared by value over
 * all three fields, so two instances with equal fields count as the same state.
 */
package obfuscated

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.ImageBitmap

@Stable
public class ContractSelectionHeaderUiState(
    public val msisdn: String,
    public val contract: String,
    public val avatar: ImageBitmap?,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractSelectionHeaderUiState) return false

        if (msisdn != other.msisdn) return false
        if (contract != other.contract) return false
        if (avatar != other.avatar) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = result * 31 + contract.hashCode()
        // A null avatar hashes as 0. For example, equal strings with both avatars null give equal
        // hashes, matching equals.
        result = result * 31 + (avatar?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ContractSelectionHeaderUiState(msisdn=$msisdn, contract=$contract, avatar=$avatar)"
}
