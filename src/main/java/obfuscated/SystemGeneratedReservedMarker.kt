/*
 * Empty class with the SystemGenerated annotation and no members.
 */
package obfuscated

@SystemGenerated
class SystemGeneratedReservedMarker
