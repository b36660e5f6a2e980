package de.talvovio.meincongstar.shared.constants

/**
 * This objects contains information about which is the currently updated tenant.
 */
object TenantConstants {
    /**
     * Always null here, since it is a val with no other assignment.
     */
    val tenant: String? = null
}
