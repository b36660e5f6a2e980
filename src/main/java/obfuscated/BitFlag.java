/*
 * Flag sets as two singletons. AllFlags returns a mask worked out once when the class loads, and
 * NoFlags returns zero. toString prints only the simple class name, for example AllFlags.
 */
package obfuscated;

public abstract class BitFlag {

    public static final class AllFlags extends BitFlag {
        public static final AllFlags INSTANCE;

        public static final int DEFAULT_MASK;

        static {
            AllFlags allFlags = new AllFlags();
            INSTANCE = allFlags;
            FlagConstants.Companion companion = FlagConstants.COMPANION;
            companion.getClass();
            int allMask = FlagConstants.ALL_MASK;
            companion.getClass();
            int hiddenMask = FlagConstants.HIDDEN_MASK;
            companion.getClass();
            // Keeps every bit of ALL_MASK except those in IGNORED_MASK or HIDDEN_MASK. With all
            // 0b1111, ignored 0b0001 and hidden 0b0100, the union 0b0101 is cleared and 0b1010 is
            // left.
            DEFAULT_MASK = allMask & ~(FlagConstants.IGNORED_MASK | hiddenMask);
        }

        private AllFlags() {
        }

        @Override
        public final int getFlags() {
            return DEFAULT_MASK;
        }
    }

    public static final class NoFlags extends BitFlag {
        public static final NoFlags INSTANCE = new NoFlags();

        private NoFlags() {
        }

        @Override
        public final int getFlags() {
            return 0;
        }
    }

    /**
     * Bit mask that this flag set stands for; it is fixed per subclass.
     */
    public abstract int getFlags();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
