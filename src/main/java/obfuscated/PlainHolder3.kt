/*
 * Declares an empty open internal class that has no members.
 */
package obfuscated

internal open class PlainHolder3
