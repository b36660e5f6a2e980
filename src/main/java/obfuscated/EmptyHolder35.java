/*
 * Holds two empty nested classes; the holder itself cannot be instantiated.
 */
package obfuscated;

public final class EmptyHolder35 {
    private EmptyHolder35() {
    }

    public static class PlaceholderA {
    }

    public static class PlaceholderB {
    }
}
