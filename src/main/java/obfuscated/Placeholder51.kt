/*
 * Declares two empty classes, internal Collector and Placeholder51, without members.
 */
package obfuscated

@ApiMarker
@GeneratedMarker
internal class Collector

@TypeMarker
class Placeholder51
