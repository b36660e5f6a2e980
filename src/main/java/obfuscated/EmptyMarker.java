/*
 * A class with no state and only an empty constructor, carrying the ApiMarker and InternalMarker
 * annotations.
 */
package obfuscated;

@ApiMarker
@InternalMarker
public final class EmptyMarker {
    public EmptyMarker() {
    }
}
