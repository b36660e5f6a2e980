/*
 * Declares two empty classes, Faded and EmptyMarker12, both carrying ClassMarker.
 */
package obfuscated

@ClassMarker()
public final class Faded {
}

@ClassMarker
class EmptyMarker12
