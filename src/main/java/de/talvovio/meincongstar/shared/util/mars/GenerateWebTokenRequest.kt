/*
 * Holds a single redirect URL string, fixed at construction.
 */
package de.talvovio.meincongstar.shared.util.mars

class GenerateWebTokenRequest(
    val redirectURL: String,
)
