/*
 * Declares an empty public class that has no members or behavior.
 */
package obfuscated

class ReservedSlot46
