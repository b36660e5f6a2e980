/*
 * Declares a singleton object that implements Descriptor.Element with no members.
 */
package obfuscated

internal object PlainHolder12 : Descriptor.Element
