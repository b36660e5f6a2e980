/*
 * Declares an empty public class that declares no members or behavior.
 */
package obfuscated

class ReservedSlot66
