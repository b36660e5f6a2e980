/*
 * Declares an empty public class, without members or any behavior.
 */
package obfuscated

class ReservedSlot56
