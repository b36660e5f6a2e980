/*
 * Exception type whose message is both a data-class property and Exception's message.
 */
package de.talvovio.meincongstar.core.util.deeplink

data class UnknownUniversalLinkException(override val message: String) : Exception(message)
