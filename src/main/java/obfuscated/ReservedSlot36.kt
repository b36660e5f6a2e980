/*
 * Declares an empty public class that carries no members or behavior.
 */
package obfuscated

class ReservedSlot36
