/*
 * Decides whether the camera extensions runtime meets a required version. isSupported lazily
 * creates one shared resolver, using double-checked locking on the volatile instance. It picks a
 * VendorExtender, which asks the vendor library for its API version, or a FallbackExtender with no
 * runtime when that library's classes are absent. A null runtime makes every query return false.
 */
package obfuscated;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

public abstract class ExtenderVersionResolver {
    /**
     * Written once under the class lock and read without it; volatile makes the fully built object
     * visible to the unsynchronized fast path.
     */
    public static volatile ExtenderVersionResolver instance;

    public static class FallbackExtender extends ExtenderVersionResolver {
        @Override
        public final ExtensionVersionInfo getRuntime() {
            // Has no runtime, so isSupported returns false for any target.
            return null;
        }
    }

    public static class VendorExtender extends ExtenderVersionResolver {

        /**
         * Shared by all instances and created on the first construction.
         */
        public static ExtensionVersionImpl extensionImpl;
        public ExtensionVersionInfo runtime;

        public VendorExtender() {
            if (extensionImpl == null) {
                extensionImpl = new ExtensionVersionImpl();
            }

            ExtensionVersionImpl versionImpl = extensionImpl;
            ExtensionVersionInfo clientVersion = ClientVersionHolder.current.version;

            // Sends the client version string to the vendor library and parses the reply; a null
            // parse leaves runtime null.
            ExtensionVersionInfo serverVersion = ExtensionVersionInfo.parse(versionImpl.checkApiVersion(clientVersion.toString()));
            // The vendor runtime is only accepted when its major version matches the client's.
            if (serverVersion != null && VersionValue.class.cast(clientVersion).major == VersionValue.class.cast(serverVersion).major) {
                this.runtime = serverVersion;
            }
            LogHelper.debug("ExtenderVersion", "Selected vendor runtime: " + this.runtime);
        }

        @Override
        public final ExtensionVersionInfo getRuntime() {
            return this.runtime;
        }
    }

    public abstract ExtensionVersionInfo getRuntime();

    public static boolean isSupported(ExtensionVersionInfo target) {
        ExtenderVersionResolver resolver;

        if (instance != null) {
            resolver = instance;
        } else {
            synchronized (ExtenderVersionResolver.class) {
                if (instance == null) {
                    try {
                        // Construction throws NoClassDefFoundError when the vendor extension
                        // classes are missing, which selects the fallback.
                        instance = new VendorExtender();
                    } catch (NoClassDefFoundError unused) {
                        LogHelper.debug("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        instance = new FallbackExtender();
                    }
                }
                resolver = instance;
            }
        }

        ExtensionVersionInfo runtime = resolver.getRuntime();
        // Compares the runtime against the target's major and minor; a non-negative result counts
        // as supported.
        return runtime != null && runtime.compareTo(VersionValue.class.cast(target).major, VersionValue.class.cast(target).minor) >= 0;
    }
}
