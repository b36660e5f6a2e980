package de.talvovio.meincongstar.features.dashboard.persistence

import androidx.annotation.Keep
import kotlin.reflect.typeOf
import obfuscated.ContractInfo
import obfuscated.DashboardComponentConfig
import obfuscated.DashboardConfigs
import obfuscated.DashboardContractConfig
import obfuscated.ErrorLogger
import obfuscated.FlowCombiner
import javax.inject.Inject
import obfuscated.InternalDataStore
import de.talvovio.meincongstar.core.domain.ProductType

internal class DashboardDataStore @Inject constructor(
    internalDataStore: InternalDataStore,
) {

    @Keep
    data class PersistentDashboardComponentConfig(
        val componentId: String,
        val displayed: Boolean,
        val sortOrderPriority: Double?,
    )

    @Keep
    data class PersistentDashboardContractDescription(
        val contractId: String,
        val msisdn: String?,
        val productType: String,
    )

    @Keep
    data class PersistentDashboardContractConfig(
        val contract: PersistentDashboardContractDescription,
        val components: List<PersistentDashboardComponentConfig>,
    )

    /**
     * The empty default also serves as the store's defaultValue, so reads before the first save
     * give no contract configs.
     */
    @Keep
    data class PersistentDashboardConfigs(
        val contractConfigs: List<PersistentDashboardContractConfig> = emptyList()
    )

    private val configStore = internalDataStore.getStore(
        name = "dashboard_component_configs",
        type = typeOf<PersistentDashboardConfigs>(),
        defaultValue = PersistentDashboardConfigs()
    )

    /**
     * The callback reads configStore.value directly, so each derived value is built from whatever
     * the store currently holds.
     */
    val configState = FlowCombiner.mapState(
        callback = { configStore.value.toDomain() },
        kv = configStore,
    )

    /**
     * The product type is written as its enum name string and parsed back with ProductType.from on
     * read, so renaming enum constants affects stored data.
     */
    fun save(domainDashboardConfig: DashboardConfigs) {
        // Transform to disk representation
        val persistentDashboardConfig = PersistentDashboardConfigs(
            domainDashboardConfig.contractConfigs.map { (contract, components) ->
                PersistentDashboardContractConfig(
                    contract = PersistentDashboardContractDescription(
                        contractId = contract.contractId,
                        msisdn = contract.msisdn,
                        productType = contract.productType.name,
                    ),
                    components = components.map {
                        PersistentDashboardComponentConfig(
                            componentId = it.componentId,
                            displayed = it.displayed,
                            sortOrderPriority = it.sortOrderPriority
                        )
                    }
                )
            }
        )
        // Replaces the whole stored object, so any contract not in domainDashboardConfig is
        // dropped from disk.
        configStore.value = persistentDashboardConfig
    }

    companion object {

        private fun PersistentDashboardConfigs.toDomain(): DashboardConfigs {
            // The try wraps the entire mapping, so one bad contract entry discards all contracts,
            // not just that one.
            return try {
                DashboardConfigs(
                    contractConfigs = this.contractConfigs.map { it.toDomain() },
                )
            } catch (e: Exception) {
                ErrorLogger.e(e, "Could not deserialize the persisted dashboard configuration!")
                DashboardConfigs()
            }
        }

        private fun PersistentDashboardContractConfig.toDomain(): DashboardContractConfig {
            return DashboardContractConfig(
                contract = ContractInfo(
                    contractId = contract.contractId,
                    msisdn = contract.msisdn,
                    productType = ProductType.from(contract.productType)
                ),
                components = components.map {
                    DashboardComponentConfig(
                        componentId = it.componentId,
                        displayed = it.displayed,
                        sortOrderPriority = it.sortOrderPriority
                    )
                }
            )
        }

    }

}
