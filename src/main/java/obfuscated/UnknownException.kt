/*
 * Exception built with a null cause, so both cause and message are null.
 */
package obfuscated

class UnknownException : Exception(null as Throwable?)
