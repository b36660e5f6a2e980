/*
 * Holds a single immutable redirect URL string, set at construction.
 */
package de.talvovio.meincongstar.shared.util.mars

class WebToken(
    val redirectURL: String,
)
