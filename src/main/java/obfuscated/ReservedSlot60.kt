/*
 * Declares an empty public class that defines no members or behavior.
 */
package obfuscated

class ReservedSlot60
