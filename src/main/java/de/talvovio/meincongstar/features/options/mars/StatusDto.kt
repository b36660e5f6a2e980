/*
 * Wraps one integer code, which must be given because it has no default.
 */
package de.talvovio.meincongstar.features.options.mars

data class StatusDto(
    val code: Int
)
