/*
 * Groups fourteen empty classes that cannot be instantiated, IdHolderA to IdHolderN, with
 * StyleableAttrs, which holds thirty-four public int arrays of fixed values. Nothing here computes
 * anything: the values exist only as constants reachable by field name. In every array the values
 * run in strictly ascending order with no repeats. Several values recur across arrays, so one
 * constant can sit in more than one place.
 */
package obfuscated;

public final class StyleableHolder {
    private StyleableHolder() {
    }

    /**
     * Like the other thirteen IdHolder classes, it has no members and a private constructor, so
     * only the type itself is usable.
     */
    public static final class IdHolderA {
        private IdHolderA() {
        }
    }

    public static final class IdHolderB {
        private IdHolderB() {
        }
    }

    public static final class IdHolderC {
        private IdHolderC() {
        }
    }

    public static final class IdHolderD {
        private IdHolderD() {
        }
    }

    public static final class IdHolderE {
        private IdHolderE() {
        }
    }

    public static final class IdHolderF {
        private IdHolderF() {
        }
    }

    public static final class IdHolderG {
        private IdHolderG() {
        }
    }

    public static final class IdHolderH {
        private IdHolderH() {
        }
    }

    public static final class IdHolderI {
        private IdHolderI() {
        }
    }

    public static final class IdHolderJ {
        private IdHolderJ() {
        }
    }

    public static final class IdHolderK {
        private IdHolderK() {
        }
    }

    public static final class IdHolderL {
        private IdHolderL() {
        }
    }

    public static final class IdHolderM {
        private IdHolderM() {
        }
    }

    public static final class IdHolderN {
        private IdHolderN() {
        }
    }

    /**
     * Each array is sorted ascending, so a new value belongs at its sorted place, and inserting it
     * moves every later element up one index. Within an array, ten-digit values always follow the
     * smaller eight-digit ones, as the ordering implies.
     */
    public static final class StyleableAttrs {
        /**
         * Three consecutive values, one apart.
         */
        public static final int[] attrsA = new int[]{2130969294, 2130969295, 2130969296};
        public static final int[] attrsB = new int[]{2130968640, 2130968652, 2130968662, 2130968663, 2130968664, 2130968665,
                2130968666, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
                2130968675, 2130968676, 2130968677, 2130968678, 2130969147, 2130969148, 2130969222, 2130969405,
                2130969409, 2130969498, 2130969500, 2130969893, 2130969894};
        public static final int[] attrsC = new int[]{16843065, 2130969136, 2130969171, 2130969177, 2130969431, 2130969611, 2130969614,
                2130969859, 2130969862, 2130969869};
        /**
         * Twenty-four values; its first five, starting at 16843039, are the same as the first five
         * of attrsUpperC.
         */
        public static final int[] attrsD = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130969112, 2130969349,
                2130969350, 2130969351, 2130969511, 2130969513, 2130969514, 2130969518, 2130969598, 2130969606,
                2130969610};
        /**
         * Eleven values, 2130968745 through 2130968755, with none skipped.
         */
        public static final int[] attrsE = new int[]{2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750,
                2130968751, 2130968752, 2130968753, 2130968754, 2130968755};
        /**
         * Forty-two values, the first seven of them eight-digit; it also holds the pair 2130969598
         * and 2130969606.
         */
        public static final int[] attrsF = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968764,
                2130968765, 2130968769, 2130968770, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778,
                2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790,
                2130968792, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813,
                2130969015, 2130969137, 2130969151, 2130969155, 2130969576, 2130969598, 2130969606, 2130969617,
                2130969776, 2130969792};
        public static final int[] attrsG = new int[]{2130968803, 2130968806};
        public static final int[] attrsH = new int[]{2130968804, 2130969383, 2130969596};
        public static final int[] attrsI = new int[]{2130969232, 2130969233};
        public static final int[] attrsJ = new int[]{2130968683, 2130968684};
        /**
         * A one-element array whose only value is the first value of attrsJ.
         */
        public static final int[] attrsK = new int[]{2130968683};
        public static final int[] attrsL = new int[]{16843017, 16843264, 2130969109};
        public static final int[] attrsM = new int[]{2130969169, 2130969173, 2130969868};
        public static final int[] attrsN = new int[]{16843296, 16843916, 2130968991, 2130969628, 2130969629, 2130969630, 2130969631};
        /**
         * Twenty-two values; 16843191 to 16843194 appear here as the same run that opens attrsR.
         */
        public static final int[] attrsO = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660,
                2130968661, 2130968924, 2130968999, 2130969150, 2130969152, 2130969153, 2130969154, 2130969156,
                2130969157, 2130969576, 2130969598, 2130969606, 2130969675, 2130969676, 2130969844};
        public static final int[] attrsP = new int[]{16842766, 2130968762, 2130969595, 2130969634};
        public static final int[] attrsQ = new int[]{16843277, 2130968660, 2130968951, 2130968952, 2130968953, 2130968954, 2130969497,
                2130969561, 2130969925, 2130969926, 2130969927};
        public static final int[] attrsR = new int[]{16843191, 16843192, 16843193, 16843194, 2130969187, 2130969199, 2130969200,
                2130969207, 2130969208, 2130969213};
        public static final int[] attrsS = new int[]{16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968735, 2130968756,
                2130968771, 2130969016, 2130969023, 2130969891};
        /**
         * Both values also appear in attrsS, at its sixth and last positions.
         */
        public static final int[] attrsT = new int[]{2130968735, 2130969891};
        /**
         * Just the pair 2130969598 and 2130969606, which also sits inside attrsD, attrsF, attrsO,
         * attrsUpperC, attrsUpperD and attrsUpperG.
         */
        public static final int[] attrsU = new int[]{2130969598, 2130969606};
        public static final int[] attrsV = new int[]{16843958, 16844159, 2130969302};
        /**
         * attrsV and attrsW differ only in their first value; the last two are shared.
         */
        public static final int[] attrsW = new int[]{16842804, 16844159, 2130969302};
        public static final int[] attrsX = new int[]{2130968660, 2130968805, 2130969216};
        public static final int[] attrsY = new int[]{2130969321, 2130969323, 2130969491, 2130969684, 2130969830};
        /**
         * Its single value also appears in attrsH, in the middle position.
         */
        public static final int[] attrsZ = new int[]{2130969383};
        public static final int[] attrsUpperA = new int[]{2130968690};
        /**
         * Ten values from 2130968919 to 2130968929, skipping only 2130968924, which attrsO holds.
         */
        public static final int[] attrsUpperB = new int[]{2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925,
                2130968926, 2130968927, 2130968928, 2130968929};
        public static final int[] attrsUpperC = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968685, 2130968918, 2130969598,
                2130969606};
        public static final int[] attrsUpperD = new int[]{16843039, 2130968612, 2130968633, 2130968657, 2130968660, 2130968661, 2130968999,
                2130969403, 2130969598, 2130969606};
        /**
         * Sixteen values: twelve eight-digit ones come before four ten-digit ones.
         */
        public static final int[] attrsUpperE = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969095, 2130969105, 2130969730, 2130969787};
        public static final int[] attrsUpperF = new int[]{2130969781};
        /**
         * The longest array, with seventy-four values, seven of them eight-digit; adding or
         * removing one anywhere but the end changes the index of every value after it.
         */
        public static final int[] attrsUpperG = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968706,
                2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714,
                2130968715, 2130968716, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935,
                2130968938, 2130968939, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
                2130969011, 2130969012, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022,
                2130969024, 2130969025, 2130969028, 2130969132, 2130969133, 2130969134, 2130969135, 2130969141,
                2130969142, 2130969143, 2130969144, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
                2130969536, 2130969537, 2130969538, 2130969546, 2130969547, 2130969548, 2130969598, 2130969606,
                2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969688,
                2130969689, 2130969690};
        /**
         * Starts with 16842804, the same first value as attrsF and attrsW.
         */
        public static final int[] attrsUpperH = new int[]{16842804, 2130969013, 2130969014};

        /**
         * Private constructor: the class only holds the static arrays.
         */
        private StyleableAttrs() {
        }
    }
}
