/*
 * Declares the empty class Placeholder90, which has no members or annotations.
 */
package obfuscated

class Placeholder90
