/*
 * Namespace of twenty-two nested final classes, SlotA through SlotV, none with fields or methods.
 * Every constructor, the outer one included, is private, so no code outside this file can create
 * any of them. They are usable only as type names, for example in SlotA.class.
 */
package obfuscated;

public final class TypeTokens
{
    private TypeTokens() {
    }

    /**
     * Every Slot class repeats this shape, so a new one should also declare only a private
     * constructor.
     */
    public static final class SlotA {
        private SlotA() {}
    }

    public static final class SlotB {
        private SlotB() {}
    }

    public static final class SlotC {
        private SlotC() {}
    }

    public static final class SlotD {
        private SlotD() {}
    }

    public static final class SlotE {
        private SlotE() {}
    }

    public static final class SlotF {
        private SlotF() {}
    }

    public static final class SlotG {
        private SlotG() {}
    }

    public static final class SlotH {
        private SlotH() {}
    }

    public static final class SlotI {
        private SlotI() {}
    }

    public static final class SlotJ {
        private SlotJ() {}
    }

    public static final class SlotK {
        private SlotK() {}
    }

    public static final class SlotL {
        private SlotL() {}
    }

    public static final class SlotM {
        private SlotM() {}
    }

    public static final class SlotN {
        private SlotN() {}
    }

    public static final class SlotO {
        private SlotO() {}
    }

    public static final class SlotP {
        private SlotP() {}
    }

    public static final class SlotQ {
        private SlotQ() {}
    }

    public static final class SlotR {
        private SlotR() {}
    }

    public static final class SlotS {
        private SlotS() {}
    }

    public static final class SlotT {
        private SlotT() {}
    }

    public static final class SlotU {
        private SlotU() {}
    }

    public static final class SlotV {
        private SlotV() {}
    }
}
