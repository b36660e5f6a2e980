/*
 * Exception type with no message, cause or fields of its own.
 */
package de.talvovio.meincongstar.core.models.oauth

class InvalidGrantException : Exception()
