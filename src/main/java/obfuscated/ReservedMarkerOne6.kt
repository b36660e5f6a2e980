/*
 * Class with no body or members, tagged only with SourceInfo.
 */
package obfuscated

@SourceInfo
class ReservedMarkerOne6
