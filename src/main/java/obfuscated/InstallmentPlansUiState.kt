/*
 * Immutable data class with one isVisible flag; equality compares only that flag.
 */
package obfuscated

@DataClassAnnotation
data class ContractDetailsInstallmentPlansUiState(val isVisible: Boolean)
