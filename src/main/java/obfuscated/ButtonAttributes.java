/*
 * Groups resource attribute identifiers under one holder class. Every class here has only a
 * private constructor, so none can be instantiated from outside it. Only Styleable carries data, a
 * single int array.
 */
package obfuscated;

public final class ButtonAttributes {

    private ButtonAttributes() {
    }

    public static final class Outline2 {
        private Outline2() {
        }
    }

    public static final class Ripple {
        private Ripple() {
        }
    }

    public static final class Tint {
        private Tint() {
        }
    }

    /**
     * Styleable attribute IDs.
     */
    public static final class Styleable {
        /**
         * Holds twelve numeric identifiers in ascending numeric order.
         */
        public static final int[] styleableAttrIds = {
                16842948,
                16842987,
                16842993,
                2130969054,
                2130969055,
                2130969056,
                2130969057,
                2130969058,
                2130969228,
                2130969575,
                2130969640,
                2130969652
        };

        private Styleable() {
        }
    }
}
