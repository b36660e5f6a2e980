/*
 * Declares an empty public class with no members and no behavior.
 */
package obfuscated

class ReservedSlot52
