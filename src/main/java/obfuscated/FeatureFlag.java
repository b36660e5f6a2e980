/*
 * Named feature flags that are on when the running Android SDK level meets the subclass's rule, or
 * when an allowlist lets them through. Every constructed flag adds itself to the shared static
 * REGISTERED set. The allowlist is built from FlagConfig.Holder.INSTANCE.enabledFlags() the first
 * time AllowlistHolder is touched. isEnabled checks the SDK rule first and reads the allowlist
 * only when that rule fails.
 */
package obfuscated;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureFlag implements FeatureToggle {
    /**
     * Holds every flag ever constructed. FeatureFlag does not override equals, so two flags with
     * the same key are still separate entries.
     */
    public static final HashSet REGISTERED = new HashSet();
    public final String name;
    /**
     * Looked up in the allowlist as it is, and also with a ":dev" suffix on eng and userdebug
     * builds.
     */
    public final String key;

    /**
     * On API 26 and up this flag is on; on older devices isEnabled falls back to the allowlist.
     * The Sdk27, Sdk28, Sdk29 and Sdk33 variants follow the same pattern with their own
     * thresholds.
     */
    public static class Sdk26Flag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 26;
        }

        public Sdk26Flag(String name, String key) {
            super(name, key);
        }
    }

    public static class Sdk27Flag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 27;
        }

        public Sdk27Flag(String name, String key) {
            super(name, key);
        }
    }

    public static class Sdk28Flag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 28;
        }

        public Sdk28Flag(String name, String key) {
            super(name, key);
        }
    }

    public static class Sdk29Flag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 29;
        }

        public Sdk29Flag(String name, String key) {
            super(name, key);
        }
    }

    public static class Sdk33Flag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 33;
        }

        public Sdk33Flag(String name, String key) {
            super(name, key);
        }
    }

    /**
     * isSdkSupported is always true here, so isEnabled returns true without reading the allowlist.
     */
    public static class AlwaysTrueFlag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return true;
        }

        public AlwaysTrueFlag(String name, String key) {
            super(name, key);
        }
    }

    public static class EnabledFlag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return true;
        }

        public EnabledFlag(String name, String key) {
            super(name, key);
        }
    }

    /**
     * Since the SDK check always fails, this flag can be enabled only through the allowlist.
     */
    public static class AlwaysFalseFlag extends FeatureFlag {
        @Override // obfuscated.FeatureFlag
        public final boolean isSdkSupported() {
            return false;
        }

        public AlwaysFalseFlag(String name, String key) {
            super(name, key);
        }
    }

    public static class AllowlistHolder {
        /**
         * Holder-class idiom: this set is built when AllowlistHolder is first initialized, not
         * when FeatureFlag loads.
         */
        public static final HashSet allowlist = new HashSet(Arrays.asList(FlagConfig.Holder.INSTANCE.enabledFlags()));

        private AllowlistHolder() {
        }
    }

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        REGISTERED.add(this);
    }

    public abstract boolean isSdkSupported();

    // Allowed when the key is listed, or on eng/userdebug builds when its ":dev" variant is listed
    public boolean isDebugAllowed() {
        HashSet hashSet = AllowlistHolder.allowlist;
        if (!hashSet.contains(this.key)) {
            String type = Build.TYPE;
            // Example: key "x" with allowlist {"x:dev"} gives true on a userdebug build and false
            // on a user build, while an allowlist containing "x" gives true on any build type.
            if (!"eng".equals(type) && !"userdebug".equals(type) || !hashSet.contains(this.key.concat(":dev"))) {
                return false;
            }
        }
        return true;
    }

    @Override // obfuscated.FeatureToggle
    public final boolean isEnabled() {
        // Because of the short-circuit, isEnabled triggers AllowlistHolder's initialization only
        // for a flag whose SDK check fails.
        return isSdkSupported() || isDebugAllowed();
    }

    @Override // obfuscated.FeatureToggle
    public final String getName() {
        return this.name;
    }
}
