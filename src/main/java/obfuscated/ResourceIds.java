/*
 * Resource identifier namespace with one nested class per resource kind, each with a private
 * constructor. Only styleable holds values: integer arrays, each listing the attribute ids of one
 * styleable group. Code reading the styled attributes of a group refers to its entries by their
 * position in the array.
 */
package obfuscated;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class attr {
        private attr() {
        }

    }

    public static final class color {
        private color() {
        }

    }

    public static final class dimen {
        private dimen() {
        }

    }

    public static final class drawable {
        private drawable() {
        }

    }

    public static final class id {
        private id() {
        }

    }

    public static final class integer {
        private integer() {
        }

    }

    public static final class layout {
        private layout() {
        }

    }

    public static final class string {
        private string() {
        }

    }

    public static final class styleable {
        /**
         * Entries are ordered by index within each array. CustomAttribute has one entry, and
         * LabelAndIcon and CustomAttributePair have two each.
         */
        public static final int[] CustomAttribute = {2130969435};
        public static final int[] LabelAndIcon = {16842753, 16842754};
        public static final int[] CustomAttributePair = {2130969885, 2130969886};

        private styleable() {
        }

    }

    public static final class xml {
        private xml() {
        }

    }

}
