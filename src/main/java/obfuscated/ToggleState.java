/*
 * Models an on/off setting as two shared singletons, Enabled and Disabled, plus Custom for either
 * flag value.
 */
package obfuscated;

public abstract class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Custom extends ToggleState {
        /**
         * No class here overrides equals, so a Custom(true) differs from Enabled.INSTANCE and from
         * any other Custom(true); compare the enabled field instead.
         */
        public Custom(boolean enabled) {
            super(enabled);
        }
    }

    public static final class Enabled extends ToggleState {
        public static final Enabled INSTANCE = new Enabled();

        private Enabled() {
            super(true);
        }
    }

    public static final class Disabled extends ToggleState {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
            super(false);
        }
    }
}
