/*
 * Declares a holder that cannot be instantiated, with 22 empty nested final classes. Each has only
 * a private constructor and no fields, so none can be created or subclassed from outside and none
 * carries any values.
 */
package de.talvovio.meincongstar;

public final class ResourceTypes {
  private ResourceTypes() {
  }

  public static final class Animation {
    private Animation() {
    }
  }

  public static final class Array {
    private Array() {
    }
  }

  public static final class Attribute {
    private Attribute() {
    }
  }

  /**
   * The nested Boolean, Integer and String classes hide the java.lang types of the same names
   * inside ResourceTypes. Code placed in this class must therefore write java.lang.String and the
   * like in full.
   */
  public static final class Boolean {
    private Boolean() {
    }
  }

  public static final class Color2 {
    private Color2() {
    }
  }

  public static final class Dimension {
    private Dimension() {
    }
  }

  public static final class Drawable2 {
    private Drawable2() {
    }
  }

  public static final class Font {
    private Font() {
    }
  }

  public static final class Fraction {
    private Fraction() {
    }
  }

  public static final class Id {
    private Id() {
    }
  }

  public static final class Integer {
    private Integer() {
    }
  }

  public static final class Interpolator2 {
    private Interpolator2() {
    }
  }

  public static final class Layout2 {
    private Layout2() {
    }
  }

  public static final class Menu2 {
    private Menu2() {
    }
  }

  public static final class Mipmap {
    private Mipmap() {
    }
  }

  public static final class Plurals {
    private Plurals() {
    }
  }

  public static final class Raw {
    private Raw() {
    }
  }

  public static final class String {
    private String() {
    }
  }

  public static final class Style {
    private Style() {
    }
  }

  public static final class Styleable {
    private Styleable() {
    }
  }

  public static final class Transition {
    private Transition() {
    }
  }

  public static final class Xml {
    private Xml() {
    }
  }
}
