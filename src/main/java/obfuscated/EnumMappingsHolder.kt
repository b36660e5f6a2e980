/*
 * Declares an open, empty, internal class available for subclassing.
 */
package obfuscated

internal open class EnumMappingsHolder
