/*
 * Groups ten empty nested classes, each with only a private constructor, inside an outer class
 * that cannot be instantiated from outside.
 */
package obfuscated;

public final class Holders {
    public static final class EighthHolder {
        private EighthHolder() {
        }
    }

    public static final class FifthHolder {
        private FifthHolder() {
        }
    }

    public static final class FirstHolder {
        private FirstHolder() {
        }
    }

    public static final class FourthHolder {
        private FourthHolder() {
        }
    }

    public static final class NinthHolder {
        private NinthHolder() {
        }
    }

    public static final class SecondHolder {
        private SecondHolder() {
        }
    }

    public static final class SeventhHolder {
        private SeventhHolder() {
        }
    }

    public static final class SixthHolder {
        private SixthHolder() {
        }
    }

    public static final class TenthHolder {
        private TenthHolder() {
        }
    }

    public static final class ThirdHolder {
        private ThirdHolder() {
        }
    }

    /**
     * Private, so Holders serves only as an enclosing namespace; the nested classes likewise hold
     * nothing and cannot be created from outside this file's outer class.
     */
    private Holders() {
    }
}
