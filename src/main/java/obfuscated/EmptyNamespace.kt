/*
 * Declares an empty class with no annotations or members.
 */
package obfuscated

class EmptyNamespace
