/*
 * An empty interface with no members, tagged with two marker annotations.
 */
package obfuscated

@PreviewMarker
@ApiMarker
interface MarkerInterface3
