/*
 * Declares ModifierHolder, an empty class whose only members come from Any.
 */
package obfuscated

class ModifierHolder : Any()
