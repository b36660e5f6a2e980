/*
 * Holds one shared BuiltIns, created and initialized with true in the private constructor, whose
 * version requirement accepts every class through AllClassesFilter.
 */
package obfuscated;

final class FallbackBuiltIns extends BuiltIns {

    public static final FallbackBuiltIns.Companion Companion = new FallbackBuiltIns.Companion(0);
    public static final BuiltIns instance = new FallbackBuiltIns();

    private FallbackBuiltIns() {
        super(new StorageManager("FallbackBuiltIns"));
        initialize(true);
    }

    @Override // obfuscated.BuiltIns
    public final ClassFilter getVersionRequirement() {
        return ClassFilter.AllClassesFilter.INSTANCE;
    }

    public static final class Companion {
        /**
         * The int argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
