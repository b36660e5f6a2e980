/*
 * Abstract, with a private constructor, so it cannot be created from outside.
 */
package obfuscated

abstract class ConstantsHolder4 private constructor()
