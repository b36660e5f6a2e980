/*
 * Non-instantiable holder of five nested classes with private constructors, so none can be created
 * outside this type. Four of them carry SingletonAnnotation.
 */
package obfuscated;

public final class ScopeHolder2 {
    private ScopeHolder2() {
    }

    /**
     * Choice is the only nested class without SingletonAnnotation.
     */
    public static class Choice {
        private Choice() {
        }
    }

    @SingletonAnnotation
    public static class Preset {
        private Preset() {
        }
    }

    @SingletonAnnotation
    public static class Record {
        private Record() {
        }
    }

    @SingletonAnnotation
    public static class Setting {
        private Setting() {
        }
    }

    @SingletonAnnotation
    public static class Option {
        private Option() {
        }
    }
}
