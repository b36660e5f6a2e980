/*
 * Declares a subclass of BaseError that adds no members of its own.
 */
package obfuscated

class ExtendedError : BaseError()
