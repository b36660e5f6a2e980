package de.talvovio.meincongstar.core.domain

/**
 * Installation status of a fixed-line contract's router, matched by the exact value the server
 * sends in `router.installationStatus`. The values the server sends are not known in this tree, so
 * no constant is listed yet and every status maps to null.
 */
enum class InstallationStatus(val apiValue: String) {
    ;
}
