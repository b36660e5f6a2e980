/*
 * Class with no members, marked solely by SourceInfo.
 */
package obfuscated

@SourceInfo
class ReservedMarkerTen2
