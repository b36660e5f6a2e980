/*
 * Empty class with no members, holding no state or behavior.
 */
package obfuscated

class ReservedSlotF3
