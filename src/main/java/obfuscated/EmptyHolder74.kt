/*
 * Declares an empty class that has no members, state or methods.
 */
package obfuscated

class EmptyHolder74
