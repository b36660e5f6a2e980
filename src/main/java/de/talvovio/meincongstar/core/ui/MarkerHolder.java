/*
 * Groups twenty-two empty nested marker classes. None has fields or methods, and every
 * constructor, including the holder's, is private, so code outside cannot create instances and can
 * use them only as types or class literals.
 */
package de.talvovio.meincongstar.core.ui;

/**
 * Being final, the holder cannot be subclassed.
 */
public final class MarkerHolder {

    /**
     * Each marker has this shape: final, no members and a private constructor, so outside code
     * refers to it only as a type, for example Marker1.class.
     */
    public static final class Marker1 {
        private Marker1() {
        }
    }

    public static final class Marker2 {
        private Marker2() {
        }
    }

    public static final class Marker3 {
        private Marker3() {
        }
    }

    public static final class Marker4 {
        private Marker4() {
        }
    }

    public static final class Marker5 {
        private Marker5() {
        }
    }

    public static final class Marker6 {
        private Marker6() {
        }
    }

    public static final class Marker7 {
        private Marker7() {
        }
    }

    public static final class Marker8 {
        private Marker8() {
        }
    }

    public static final class Marker9 {
        private Marker9() {
        }
    }

    public static final class Marker10 {
        private Marker10() {
        }
    }

    public static final class Marker11 {
        private Marker11() {
        }
    }

    public static final class Marker12 {
        private Marker12() {
        }
    }

    /**
     * Marker23 sits between Marker12 and Marker13; declaration order has no effect on how the
     * classes are referred to by name.
     */
    public static final class Marker23 {
        private Marker23() {
        }
    }

    public static final class Marker13 {
        private Marker13() {
        }
    }

    public static final class Marker14 {
        private Marker14() {
        }
    }

    public static final class Marker15 {
        private Marker15() {
        }
    }

    public static final class Marker16 {
        private Marker16() {
        }
    }

    public static final class Marker17 {
        private Marker17() {
        }
    }

    public static final class Marker18 {
        private Marker18() {
        }
    }

    public static final class Marker19 {
        private Marker19() {
        }
    }

    public static final class Marker20 {
        private Marker20() {
        }
    }

    public static final class Marker21 {
        private Marker21() {
        }
    }


    /**
     * The private constructor blocks creating a MarkerHolder outside this class.
     */
    private MarkerHolder() {
    }
}
