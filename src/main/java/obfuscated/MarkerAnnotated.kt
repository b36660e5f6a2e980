/*
 * Empty class carrying only the SourceMarker and StateMarker annotations.
 */
package obfuscated

@SourceMarker
@StateMarker
class MarkerAnnotated
