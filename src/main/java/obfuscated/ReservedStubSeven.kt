/*
 * Declares an empty class with no annotations, members or behaviour.
 */
package obfuscated

class ReservedStubSeven
