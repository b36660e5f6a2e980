/*
 * Declares an internal open subclass of BaseProvider that adds no members.
 */
package obfuscated

internal open class DefaultProvider : BaseProvider()
