/*
 * Groups twelve nested holder classes, HolderA through HolderL, none of which has fields or
 * methods. The outer class and every nested class have only private constructors, so code outside
 * this file cannot create any of them.
 */
package obfuscated;

public final class ObjectHolders {

  private ObjectHolders() {}

  public static final class HolderA {
    private HolderA() {
    }
  }

  public static final class HolderB {
    private HolderB() {
    }
  }

  public static final class HolderC {
    private HolderC() {
    }
  }

  public static final class HolderD {
    private HolderD() {
    }
  }

  public static final class HolderE {
    private HolderE() {
    }
  }

  public static final class HolderF {
    private HolderF() {
    }
  }

  public static final class HolderG {
    private HolderG() {
    }
  }

  public static final class HolderH {
    private HolderH() {
    }
  }

  public static final class HolderI {
    private HolderI() {
    }
  }

  public static final class HolderJ {
    private HolderJ() {
    }
  }

  public static final class HolderK {
    private HolderK() {
    }
  }

  public static final class HolderL {
    private HolderL() {
    }
  }
}
