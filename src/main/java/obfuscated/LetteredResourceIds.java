/*
 * Non-instantiable container of six empty nested classes, IdA to IdF. Every constructor is
 * private, so none can be created outside this class.
 */
package obfuscated;

public final class LetteredResourceIds {

    private LetteredResourceIds() {
    }

    public static final class IdA {
        private IdA() {
        }
    }

    public static final class IdB {
        private IdB() {
        }
    }

    public static final class IdC {
        private IdC() {
        }
    }

    public static final class IdD {
        private IdD() {
        }
    }

    public static final class IdE {
        private IdE() {
        }
    }
    public static final class IdF {
        private IdF() {
        }
    }
}
