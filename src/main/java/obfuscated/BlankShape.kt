/*
 * Declares an empty class with no state and no methods.
 */
package obfuscated

class BlankShape
