/*
 * Declares EmptyHolder45, a plain class with no annotations or members.
 */
package obfuscated

class EmptyHolder45
