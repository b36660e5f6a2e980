/*
 * An empty final class whose only content is its ClassMarker annotation.
 */
package obfuscated;

@ClassMarker
public final class EmptyMarker24 {
}
