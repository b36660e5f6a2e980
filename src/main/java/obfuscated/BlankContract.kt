/*
 * Declares an interface with no members, so it can only serve as a type.
 */
package obfuscated

interface BlankContract
