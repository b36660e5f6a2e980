/*
 * Declares an empty public class; it has no members or behavior.
 */
package obfuscated

class ReservedSlot50
