/*
 * Class that exposes a CallbackWrapper as a KeyModifierSource through a public field.
 */
package obfuscated

class KeyModifierHolder(@JvmField val callback: CallbackWrapper) :
  KeyModifierSource
