package obfuscated

/**
 * The dashboard cards configured for one contract.
 */
data class DashboardContractConfig(val contract: ContractInfo, val components: List<DashboardComponentConfig>)
