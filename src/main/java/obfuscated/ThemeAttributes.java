/*
 * Groups attribute identifier arrays under a holder class. Like each of its ten nested classes, it
 * has only a private constructor. Only Dimension carries data, in two int arrays.
 */
package obfuscated;

public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    public static final class Layout2 {
        private Layout2() {
        }
    }

    public static final class Color2 {
        private Color2() {
        }
    }

    public static final class Text {
        private Text() {
        }
    }

    public static final class Shape {
        private Shape() {
        }
    }

    public static final class Padding {
        private Padding() {
        }
    }

    public static final class Elevation {
        private Elevation() {
        }
    }

    public static final class Typography {
        private Typography() {
        }
    }

    public static final class Motion {
        private Motion() {
        }
    }

    public static final class Icon2 {
        private Icon2() {
        }
    }

    public static final class Dimension {
        /**
         * Two numeric identifiers, kept apart from styleAttrIds below.
         */
        public static final int[] themeAttrIds = {
                2130969217, 2130969672
        };

        /**
         * Seven entries: the first is taken from the platform's android.R.attr.layout_gravity, and
         * the remaining six are numeric identifiers in ascending order.
         */
        public static final int[] styleAttrIds = {
                android.R.attr.layout_gravity,
                2130969229,
                2130969230,
                2130969231,
                2130969280,
                2130969290,
                2130969291
        };

        private Dimension() {
        }
    }
}
