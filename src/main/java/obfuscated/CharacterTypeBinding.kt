/*
 * Declares a TypeBinding with Char values and an Any? second type.
 */
package obfuscated

class CharacterTypeBinding : TypeBinding<Char, Any?>
