package de.talvovio.meincongstar.core.api.deeplink

/**
 * Web pages a contract deep link asks the contract screens to open; key is the value the deep
 * link puts under "DeepLinkWebTarget" (see ContractInitializer).
 */
enum class ContractDeepLinkWebTarget(val key: String) {
    DEVICE_MANAGEMENT("MANAGE_DEVICES"),
    TERMINATE_CONTRACT("TERMINATE_CONTRACT");

    companion object {
        fun fromKey(key: Any?): ContractDeepLinkWebTarget? = entries.firstOrNull { it.key == key }
    }
}
