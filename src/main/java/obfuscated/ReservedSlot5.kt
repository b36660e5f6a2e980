/*
 * Declares an empty public class with no members or any behavior.
 */
package obfuscated

class ReservedSlot5
