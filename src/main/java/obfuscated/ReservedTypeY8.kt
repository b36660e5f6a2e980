/*
 * Declares the empty class ReservedTypeY8, with no annotations or members.
 */
package obfuscated

class ReservedTypeY8
