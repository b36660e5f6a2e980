package obfuscated;

/**
 * Pairs an fv and a YS1; flagged is always false for every instance.
 */
public class Settings2 {

    /**
     * Settings built from the default values.
     */
    public static final Settings2 DEFAULT;

    public final fv primary;

    public final YS1 secondary;
    public final boolean flagged = false;

    static {
        // DEFAULT is built from Defaults while the class initializes, so it holds fv.a and YS1.a.
        Defaults defaults = new Defaults();
        DEFAULT = new Settings2(defaults.primary, defaults.secondary);
    }

    /**
     * Stores both references as given, with no null check.
     */
    public Settings2(final fv primary, final YS1 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The default values of {@link fv} and {@link YS1}.
     */
    public static class Defaults {
        public final fv primary = fv.a;
        public final YS1 secondary = YS1.a;
    }
}
