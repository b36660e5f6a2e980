/*
 * Groups constant holders under one final class. Every nested class, like the outer one, has only
 * a private constructor, so no outside code can create an instance. Only Styleable carries data:
 * five public static int arrays of fixed values, holding between two and twelve entries.
 */
package obfuscated;

public final class AttrIds
{

    private AttrIds() {
    }

    public static final class Animation2
    {

        private Animation2() {
        }
    }
    public static final class Badge
    {
        private Badge() {
        }
    }

    public static final class Color2
    {

        private Color2() {
        }
    }

    public static final class Dimension
    {
        private Dimension() {
        }
    }

    public static final class Drawable2
    {
        private Drawable2() {
        }
    }

    public static final class Font
    {

        private Font() {
        }
    }

    public static final class Gradient
    {

        private Gradient() {
        }
    }

    public static final class Layout2
    {

        private Layout2() {
        }
    }

    public static final class Style
    {

        private Style() {
        }
    }

    /**
     * The only nested holder with fields; every other nested class is empty.
     */
    public static final class Styleable
    {

        private Styleable() {
        }

        /**
         * Five entries. The value 16843173 appears both here and in tabAttrs, so one value can sit
         * in more than one array.
         */
        public static final int itemAttrs[] = {
            16843173, 16843551, 16844359, 2130968626, 2130969218
        };
        public static final int indexAttrs[] = {
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103
        };
        public static final int listAttrs[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969104,
            2130969105, 2130969106, 2130969881
        };
        public static final int menuAttrs[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        public static final int tabAttrs[] = {
            16843173, 16844052
        };
    }
}
