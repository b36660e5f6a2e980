/*
 * Declares an interface with no members for types to implement.
 */
package obfuscated

@FunctionalInterface
interface Callback2
