/*
 * Implements Marker with no members of its own; annotated Keep2.
 */
package obfuscated;

@Keep2
public class EmptyMarker10
		implements Marker
{
}
