package de.talvovio.meincongstar.core.domain

/**
 * The product family a contract's product belongs to. Values arrive as the enum names; a missing or
 * unknown name maps to UNKNOWN.
 */
enum class ProductCluster {
    MOBILE,
    FIXED,
    UNKNOWN;

    companion object {
        fun from(cluster: String?): ProductCluster = entries.firstOrNull { it.name == cluster?.uppercase() } ?: UNKNOWN

        fun fromValue(cluster: String?): ProductCluster = from(cluster)
    }
}
