/*
 * Non-instantiable holder for two ApiMarker-annotated nested classes, which also cannot be
 * instantiated from outside it.
 */
package obfuscated;

public final class ConstantsHolder14 {
    @ApiMarker
    public static class FirstVariant {
        private FirstVariant() {
        }
    }

    @ApiMarker
    public static class SecondVariant {
        private SecondVariant() {
        }
    }

    private ConstantsHolder14() {
    }
}
