/*
 * Groups twenty-two empty nested final classes that have no fields or methods. Every constructor,
 * outer and nested, is private, so no code outside FeatureTags can create an instance, and the
 * code here creates none either.
 */
package obfuscated;

public final class FeatureTags {
    private FeatureTags() {
    }

    public static final class K {
        private K() {
        }
    }

    public static final class L {
        private L() {
        }
    }

    public static final class I {
        private I() {
        }
    }

    public static final class J {
        private J() {
        }
    }

    public static final class O {
        private O() {
        }
    }

    public static final class M {
        private M() {
        }
    }

    public static final class N {
        private N() {
        }
    }

    public static final class Q {
        private Q() {
        }
    }

    public static final class P {
        private P() {
        }
    }

    /**
     * Inside FeatureTags an unqualified R names this nested class rather than a resource R class,
     * so any resource reference written here would need its full qualification.
     */
    public static final class R {
        private R() {
        }
    }

    public static final class S {
        private S() {
        }
    }

    public static final class T {
        private T() {
        }
    }

    public static final class U {
        private U() {
        }
    }

    public static final class V {
        private V() {
        }
    }

    public static final class A {
        private A() {
        }
    }

    public static final class B {
        private B() {
        }
    }

    public static final class C {
        private C() {
        }
    }

    public static final class D {
        private D() {
        }
    }

    public static final class E {
        private E() {
        }
    }

    public static final class F {
        private F() {
        }
    }

    public static final class G {
        private G() {
        }
    }

    public static final class H {
        private H() {
        }
    }
}
