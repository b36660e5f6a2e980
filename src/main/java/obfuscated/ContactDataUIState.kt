/*
 * Immutable screen state with seven parts; only customerNameState may be null.
 */
package obfuscated

@YX7
data class ContactDataUIState(
    val progressState: ListState,
    val customerNameState: CustomerInfo?,
    val relocationInfoBoxState: RelocationState,
    val addressState: AddressUiState,
    val landLinePhoneNumber: FieldUiState,
    val mobilePhoneNumber: FieldUiState,
    val emailAddress: FieldUiState
)
