/*
 * Declares an empty class without members, state or behaviour.
 */
package obfuscated

class BlankValue
