/*
 * Non-instantiable holder of five empty nested classes, IdAltA to IdAltE. Each has only a private
 * constructor, so none can be created outside this class.
 */
package obfuscated;

public final class ResourceIdsAlt {

    private ResourceIdsAlt() {
    }

    public static final class IdAltA {
        private IdAltA() {
        }
    }

    public static final class IdAltB {
        private IdAltB() {
        }
    }

    public static final class IdAltC {
        private IdAltC() {
        }
    }

    public static final class IdAltD {
        private IdAltD() {
        }
    }

    public static final class IdAltE {
        private IdAltE() {
        }
    }
}
