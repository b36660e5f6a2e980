/*
 * Declares a final class with no fields and only a no-argument constructor.
 */
package obfuscated;

public final class EmptyMarker71 {
    public EmptyMarker71() {
        super();
    }
}
