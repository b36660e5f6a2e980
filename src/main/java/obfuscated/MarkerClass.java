/*
 * Empty final class with no members, carrying only the InternalMarker annotation.
 */
package obfuscated;

@InternalMarker
public final class MarkerClass {

}
