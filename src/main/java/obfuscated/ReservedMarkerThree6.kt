/*
 * Empty class whose only trait is the SourceInfo annotation.
 */
package obfuscated

@SourceInfo
class ReservedMarkerThree6
