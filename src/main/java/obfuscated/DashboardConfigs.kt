/*
 * Holds a list of dashboard contract configs, which is empty when none is given.
 */
package obfuscated

@DataClassAnnotation
data class DashboardConfigs(val contractConfigs: List<DashboardContractConfig> = emptyList())
