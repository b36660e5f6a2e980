/*
 * Pairs an optional termination URL with an optional prolongation URL.
 */
package de.talvovio.meincongstar.shared.database

data class Links(var terminationUrl: String? = null,
                 var prolongationUrl: String? = null)
