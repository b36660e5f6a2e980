package obfuscated;

public class EmptyMarker {
    /**
     * Holds no state; the public constructor only allows plain instantiation.
     */
    public EmptyMarker() {
    }
}
