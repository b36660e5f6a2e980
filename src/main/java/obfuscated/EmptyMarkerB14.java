/*
 * Declares a final class with no fields and only a no-argument constructor.
 */
package obfuscated;

public final class EmptyMarkerB14 {
    public EmptyMarkerB14() {
        super();
    }
}
