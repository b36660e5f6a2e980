/*
 * Declares a holder class with twenty-two empty nested final classes. Each has only a private
 * constructor and no fields or methods, so nothing here holds state or creates instances.
 */
package de.talvovio.meincongstar.features.helpandservice;

public final class Placeholders {
    public static final class EmptyA {
        private EmptyA() {}
    }

    public static final class EmptyB {
        private EmptyB() {}
    }

    public static final class EmptyC {
        private EmptyC() {}
    }

    public static final class EmptyD {
        private EmptyD() {}
    }

    public static final class EmptyE {
        private EmptyE() {}
    }

    public static final class EmptyF2 {
        private EmptyF2() {}
    }

    public static final class EmptyG {
        private EmptyG() {}
    }

    public static final class EmptyH {
        private EmptyH() {}
    }

    public static final class EmptyI {
        private EmptyI() {}
    }

    public static final class EmptyJ {
        private EmptyJ() {}
    }

    public static final class EmptyK {
        private EmptyK() {}
    }

    public static final class EmptyL {
        private EmptyL() {}
    }

    public static final class EmptyM {
        private EmptyM() {}
    }

    public static final class EmptyN {
        private EmptyN() {}
    }

    public static final class EmptyO {
        private EmptyO() {}
    }

    public static final class EmptyP {
        private EmptyP() {}
    }

    public static final class EmptyQ {
        private EmptyQ() {}
    }

    public static final class EmptyR {
        private EmptyR() {}
    }

    public static final class EmptyS {
        private EmptyS() {}
    }

    public static final class EmptyT {
        private EmptyT() {}
    }

    public static final class EmptyU {
        private EmptyU() {}
    }

    public static final class EmptyV {
        private EmptyV() {}
    }

  /**
   * Being private, this constructor allows no instance of the holder outside its own body, and the
   * body never creates one.
   */
  private Placeholders() {}
}
