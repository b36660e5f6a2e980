/*
 * Wraps the single description text of one legal bullet.
 */
package de.talvovio.meincongstar.features.options.mars

data class LegalBulletDto(
    val description: String
)
