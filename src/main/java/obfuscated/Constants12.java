package obfuscated;

/**
 * Only groups nested classes. Neither this class nor the groups can be instantiated, and the
 * groups declare no members.
 */
public final class Constants12 {
    private Constants12() {
        // This class is not publicly instantiable.
    }

    @SingletonAnnotation
    public static class Ids {
        private Ids() {
            // This class is not publicly instantiable.
        }
    }

    @SingletonAnnotation
    public static class Tags {
        private Tags() {
            // This class is not publicly instantiable.
        }
    }

    @SingletonAnnotation
    public static class Keys {
        private Keys() {
            // This class is not publicly instantiable.
        }
    }
}
