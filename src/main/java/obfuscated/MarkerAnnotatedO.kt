/*
 * Declares an empty class that has no members or behavior.
 */
package obfuscated

class MarkerAnnotatedO
