/*
 * Declares an empty class with no members of any kind.
 */
package obfuscated

class BlankSpec
