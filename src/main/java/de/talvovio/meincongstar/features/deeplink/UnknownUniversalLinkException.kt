/*
 * Exception whose only state is a message, also passed to the base exception.
 */
package de.talvovio.meincongstar.features.deeplink

/**
 * As a data class, instances with equal messages compare equal.
 */
data class UnknownUniversalLinkException(
    override val message: String
) : kotlin.Exception(message)
