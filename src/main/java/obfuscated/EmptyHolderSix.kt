/*
 * Declares an empty class; instances hold no state and define no behavior.
 */
package obfuscated

class `EmptyHolderSix`
