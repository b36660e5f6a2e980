/*
 * Declares an empty class; nothing is stored and nothing is computed.
 */
package obfuscated

class BlankSlot
