/*
 * Declares an empty public class with neither members nor behavior.
 */
package obfuscated

class ReservedSlot63
