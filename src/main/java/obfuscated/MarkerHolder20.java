/*
 * Groups twenty-two empty nested classes, MarkerA through MarkerV, under a holder that cannot be
 * instantiated from outside. Each is final, has a private constructor and has no fields or
 * methods, and no code here creates one, so the types serve only as names. Adding or removing a
 * member changes nothing else in this file.
 */
package obfuscated;

public final class MarkerHolder20 {
    /**
     * Private so the holder is only a namespace for the nested types.
     */
    private MarkerHolder20() {
    }

    /**
     * Final and privately constructed, like every marker below, so it cannot be subclassed or
     * created outside this file.
     */
    public static final class MarkerA {
        private MarkerA() {
        }
    }

    public static final class MarkerB {
        private MarkerB() {
        }
    }

    public static final class MarkerC {
        private MarkerC() {
        }
    }

    public static final class MarkerD {
        private MarkerD() {
        }
    }

    public static final class MarkerE {
        private MarkerE() {
        }
    }

    public static final class MarkerF {
        private MarkerF() {
        }
    }

    public static final class MarkerG {
        private MarkerG() {
        }
    }

    public static final class MarkerH {
        private MarkerH() {
        }
    }

    public static final class MarkerI {
        private MarkerI() {
        }
    }

    public static final class MarkerJ {
        private MarkerJ() {
        }
    }

    public static final class MarkerK {
        private MarkerK() {
        }
    }

    public static final class MarkerL {
        private MarkerL() {
        }
    }

    public static final class MarkerM {
        private MarkerM() {
        }
    }

    public static final class MarkerN {
        private MarkerN() {
        }
    }

    public static final class MarkerO {
        private MarkerO() {
        }
    }

    public static final class MarkerP {
        private MarkerP() {
        }
    }

    public static final class MarkerQ {
        private MarkerQ() {
        }
    }

    public static final class MarkerR {
        private MarkerR() {
        }
    }

    public static final class MarkerS {
        private MarkerS() {
        }
    }

    public static final class MarkerT {
        private MarkerT() {
        }
    }

    public static final class MarkerU {
        private MarkerU() {
        }
    }

    public static final class MarkerV {
        private MarkerV() {
        }
    }
}
