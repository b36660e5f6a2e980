/*
 * Exception subclass with no message, cause or added state.
 */
package obfuscated

class SignalException : Exception()
