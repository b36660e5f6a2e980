/*
 * Holds ten empty nested final classes that have no fields or methods. Every constructor is
 * private, so nothing outside ReservedTags can create an instance of the outer class or of any
 * nested one.
 */
package obfuscated;

public final class ReservedTags {
    private ReservedTags() {
    }

    public static final class B {
        private B() {
        }
    }

    public static final class A {
        private A() {
        }
    }

    public static final class D {
        private D() {
        }
    }

    public static final class C {
        private C() {
        }
    }

    public static final class F {
        private F() {
        }
    }

    public static final class E {
        private E() {
        }
    }

    public static final class H {
        private H() {
        }
    }

    public static final class G {
        private G() {
        }
    }

    public static final class J {
        private J() {
        }
    }

    public static final class I {
        private I() {
        }
    }
}
