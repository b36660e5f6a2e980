/*
 * Declares an empty public class; no members, fields or behavior.
 */
package obfuscated

class ReservedSlot62
