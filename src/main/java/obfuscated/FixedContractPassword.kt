package obfuscated

/**
 * The contract's fixed contract password setting, as the /contracts/{id} response carries it
 * (read by the fixed contract password card: shown while it is enabled).
 */
data class FixedContractPassword(val isEnabled: Boolean)
