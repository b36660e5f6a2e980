/*
 * Declares an empty class with no annotations, members or constructor parameters.
 */
package obfuscated

class EmptyPlainHolder
