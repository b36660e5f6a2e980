/*
 * Declares an empty public class holding no members and no behavior.
 */
package obfuscated

class ReservedSlot51
