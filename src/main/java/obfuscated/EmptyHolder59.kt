/*
 * Declares the empty class EmptyHolder59, which has no members and no annotations.
 */
package obfuscated

class EmptyHolder59
