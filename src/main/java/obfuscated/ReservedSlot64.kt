/*
 * Declares an empty public class providing no members or behavior.
 */
package obfuscated

class ReservedSlot64
