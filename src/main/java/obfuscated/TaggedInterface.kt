/*
 * Declares an interface with no members, for types to implement.
 */
package obfuscated

interface TaggedInterface
