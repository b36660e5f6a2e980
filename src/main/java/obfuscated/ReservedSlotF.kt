/*
 * Empty class that carries only the ClassMarker annotation and has no members.
 */
package obfuscated

@ClassMarker
class ReservedSlotF
