/*
 * An @Immutable snapshot of a state value, three nullable color ints, a contract list and the
 * selected contract.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
data class DataConsumptionWidgetConfigUiState(
    val state: PasswordState,
    val textColor: Int?,
    val backgroundColor: Int?,
    val usedVolumeColor: Int?,
    val contracts: List<ContractInfo>,
    val selectedContract: ContractInfo?,
)
