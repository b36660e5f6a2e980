/*
 * Member-less class carrying nothing but the SourceInfo annotation.
 */
package obfuscated

@SourceInfo
class ReservedMarkerSix4
